package app.device;

import app.common.log.api.core.impl.Logger;

import app.crypto.xor.StringDecoder;

public class DeviceConfig {

    public static int initCount;

    public static Logger.Instance logger = Logger.getLogger(StringDecoder.decrypt(new byte[]{}, 70));

}
