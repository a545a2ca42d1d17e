/*
 * Three-level region tree: the top object and each ChildrenBeanX hold a code, name, parent name
 * and parent code plus a children list, and ChildrenBean is the leaf with no list.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class HomeAddressInfo {

    public String regionCode;
    public String regionName;
    /**
     * Typed Object here, while the same field is a String at the lower levels.
     */
    public Object regionPName;
    public String regionPCode;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public String regionCode;
        public String regionName;
        public String regionPName;
        public String regionPCode;
        public List<ChildrenBean> children;

        public static class ChildrenBean {

            public String regionCode;
            public String regionName;
            public String regionPName;
            public String regionPCode;
        }
    }
}
