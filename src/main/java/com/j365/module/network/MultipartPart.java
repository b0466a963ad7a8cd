/*
 * One form-data part for HttpClient.createMultipartBody, either text or a file, with image width
 * capped at maxWidth.
 */
package com.j365.module.network;

import java.io.File;

public class MultipartPart {
    public String name;
    public String fileName;
    public File file;
    public String value;
    public boolean isText;
    public boolean isImage;
    public int maxWidth =800;
}
