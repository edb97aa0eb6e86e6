// Stand-in for the vimedia kinetic Constant (config result codes and config types).
package com.vimedia.core.kinetic.api;

public class Constant {
    public enum CFGCODE { SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG, FAIL_ADFLAG }

    public enum CFGTYPE { AD, GAME, PAY, EXTEND }
}
