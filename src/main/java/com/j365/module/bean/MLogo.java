/*
 * Reply listing entries that each carry only an attachurl.
 */
package com.j365.module.bean;

import java.util.List;

public class MLogo extends Bean<List<MLogo.Data>> {
    public static class Data {
        public String attachurl;
    }
}
