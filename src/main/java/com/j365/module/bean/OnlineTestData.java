/*
 * Reply listing test items, each with sortnumber, itemname and a list of options; every option has
 * an optionname and an optioncontent.
 */
package com.j365.module.bean;

import java.util.List;

public class OnlineTestData extends Bean<List<OnlineTestData.Data>> {
    public static class Data {
        public int sortnumber;
        public String itemname;
        public List<ItemOption> appOnlineTestItemOptionlist;
    }

    public static class ItemOption {
        public String optionname;
        public String optioncontent;
    }
}
