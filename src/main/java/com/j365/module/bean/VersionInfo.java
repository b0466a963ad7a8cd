/*
 * Reply describing a release through versionno, versionlog and downloadurl.
 */
package com.j365.module.bean;

public class VersionInfo extends Bean<VersionInfo.Data> {
    public static class Data {
        public String versionno;
        public String versionlog;
        public String downloadurl;
    }
}
