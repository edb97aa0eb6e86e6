// Stand-in for the vimedia kinetic config's ADConfig (the ad positions sent by the ad server). The server is
// not rebuilt: the position list stays empty.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {
    /** One position: its name, type and ad unit value. */
    public static class ADPosition {
        public String o00Oo;
        public String type;
        public String oOo00OoO;
    }

    public static class ADPositionList extends ArrayList<ADPosition> { }

    public ADPositionList o00Oo = new ADPositionList();
}
