/*
 * Turns incoming broadcast intents into updates on the NetworkData singleton. onReceive logs each
 * action, then compares it with four decoded strings. One action carries a NetworkInfo extra that
 * goes to handleNetworkInfo, one carries an int Wi-Fi state that goes to handleWifiState, one
 * carries an int value that is reported as ERROR_AUTHENTICATING, and one reloads the Wi-Fi info
 * list. The two handlers map platform constants onto the library's NetworkState and WifiState
 * before publishing them.
 */
package app.manager.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import app.crypto.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

class NetworkReceiver : BroadcastReceiver() {

    companion object{
        @JvmField
        val registered = AtomicBoolean(false)

        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(),138)
        }
    }

    /**
     * context is not used, and an intent that is null or has no action is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        if(intent != null){
            intent.action?.also {
                DebugLog.d(TextDecoder.decode(byteArrayOf(),14),
                    StringDecoder.decode(byteArrayOf(),34)+it)
                // The branches are checked in order and the first decoded string equal to the
                // action wins; an action matching none of them does nothing.
                when(it){
                    StringDecoder.decode(byteArrayOf(),221)->{
                        // If the NetworkInfo extra is absent, the branch neither logs nor updates
                        // anything.
                        intent.getParcelableExtra<NetworkInfo>(TextDecoder.decode(byteArrayOf(),190))?.also {
                            DebugLog.d(TextDecoder.decode(byteArrayOf(),237),
                                StringDecoder.decode(byteArrayOf(),172)+it.state+StringDecoder.decode(byteArrayOf(),89)+it.type)
                            handleNetworkInfo(it)
                        }
                    }
                    StringDecoder.decode(byteArrayOf(),253)->{
                        // A missing extra falls back to WIFI_STATE_UNKNOWN, which handleWifiState
                        // turns into TYPE_WIFI_UNKNOWN.
                        val state = intent.getIntExtra(StringDecoder.decode(byteArrayOf(),94),WifiManager.WIFI_STATE_UNKNOWN)
                        DebugLog.d(StringDecoder.decode(byteArrayOf(),40),
                            StringDecoder.decode(byteArrayOf(),27)+state)
                        handleWifiState(state)
                    }
                    TextDecoder.decode(byteArrayOf(),141) ->{
                        // -1 marks a missing extra, and that case is skipped with no state update.
                        val value = intent.getIntExtra(StringDecoder.decode(byteArrayOf(),238),-1)

                        if(value != -1){
                            // Both branches report ERROR_AUTHENTICATING with the Wi-Fi flag true
                            // and the raw value. Only the log text and the last string differ: a
                            // value of 3 takes this branch, and a value of 1 takes the else
                            // branch.
                            if(value != 1){
                                DebugLog.d(TextDecoder.decode(byteArrayOf(),242),
                                    TextDecoder.decode(byteArrayOf(),45)+value)
                                NetworkData.getInstance().updateNetworkState(NetworkState.ERROR_AUTHENTICATING,true,value,StringDecoder.decode(byteArrayOf(),236))
                            }else{
                                DebugLog.d(TextDecoder.decode(byteArrayOf(),252),
                                    TextDecoder.decode(byteArrayOf(),186))
                                NetworkData.getInstance().updateNetworkState(NetworkState.ERROR_AUTHENTICATING,true,value,StringDecoder.decode(byteArrayOf(),78))
                            }

                        }
                    }
                    TextDecoder.decode(byteArrayOf(),77) ->{
                        DebugLog.d(TextDecoder.decode(byteArrayOf(),249),
                            StringDecoder.decode(byteArrayOf(),55))
                        // This only reloads the list and does not change any network or Wi-Fi
                        // state.
                        NetworkData.getInstance().loadWifiInfoList()
                    }
                }
            }
        }



    }

    /**
     * Logs the state and publishes its WifiState through wifiState.update. Any value other than
     * the four listed constants, including WIFI_STATE_UNKNOWN, becomes TYPE_WIFI_UNKNOWN.
     */
    fun handleWifiState(state : Int){
        
        val wifi = when(state){
            WifiManager.WIFI_STATE_DISABLING->{
                DebugLog.d(TextDecoder.decode(byteArrayOf(),92),
                    StringDecoder.decode(byteArrayOf(),26))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED->{
                DebugLog.d(StringDecoder.decode(byteArrayOf(),91),
                    TextDecoder.decode(byteArrayOf(),103))
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_ENABLING->{
                DebugLog.d(StringDecoder.decode(byteArrayOf(),255),
                    StringDecoder.decode(byteArrayOf(),36))
                WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_ENABLED->{
                DebugLog.d(StringDecoder.decode(byteArrayOf(),253),
                    TextDecoder.decode(byteArrayOf(),76))
                WifiState.TYPE_WIFI_ENABLED
            }
            else ->{
                DebugLog.d(TextDecoder.decode(byteArrayOf(),35),
                    TextDecoder.decode(byteArrayOf(),120))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }

        NetworkData.getInstance().wifiState.update(wifi)

    }

    fun handleNetworkInfo(networkInfo: NetworkInfo){
        val state = when(networkInfo.state){
            NetworkInfo.State.CONNECTING->{ NetworkState.CONNECTING }
            NetworkInfo.State.DISCONNECTING->{ NetworkState.DISCONNECTING }
            // loadConnectInfo runs before updateNetworkState, so it is called while the previously
            // published state is still in place.
            NetworkInfo.State.CONNECTED->{ NetworkData.getInstance().loadConnectInfo();NetworkState.CONNECTED }
            NetworkInfo.State.DISCONNECTED->{ NetworkState.DISCONNECTED }
            else ->{ NetworkState.UNKNOWN }
        }

        // The second argument is true only for TYPE_WIFI, so mobile and other network types report
        // false.
        NetworkData.getInstance().updateNetworkState(state,networkInfo.type == ConnectivityManager.TYPE_WIFI ,0,"")
    }
}
