/*
 * Holds a process-wide counter and a shared logger that is created once when the class loads.
 */
package app.device;

import app.base.util.Logger;
import app.lib.core.base.log.factory.LoggerFactory;

import app.crypto.xor.StringDecoder;

public class DeviceConfig {

    public static int initCount;

    public static LoggerFactory.Logger logger = Logger.getLogger(StringDecoder.decrypt(new byte[]{}, 70));

}
