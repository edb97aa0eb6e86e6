package app.api.impl.interceptor

import android.os.Build
import android.util.Base64
import app.config.AppConfig
import app.crypto.cipher.CipherStrings
import app.crypto.xor.StringDecoder
import app.lifecycle2.AppProxy
import app.util.text.codec.StringCodec
import java.nio.charset.StandardCharsets
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DeviceInfoInterceptor : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain) {
        val requestData = chain.request
        // 获取设备系统版本号
        val deviceSystemVersion = Build.VERSION.RELEASE

        // 获取设备名称
        val deviceName = Build.MODEL

        val params = listOf<Pair<String, String>>(
               p(0xfe) to  AppProxy.getAppId(),
                p(0x2c) to  AppProxy.getProjectId(),
                StringCodec.decode(byteArrayOf(), 0xc9) to p(0x1d),
                p(0xae)to System.currentTimeMillis().toString(),
                p(0xb6)to  AppProxy.getChannel(),
                p(0x85) to  AppProxy.getDeviceId(),
                p(0xf1) to  AppProxy.getOaid(),
                StringCodec.decode(byteArrayOf(), 0xe2) to AppProxy.getLsn(),
        ).toMutableList()
        params.add(StringCodec.decode(byteArrayOf(), 0x8a) to AppProxy.getPackageName())
        params.add(StringCodec.decode(byteArrayOf(), 0xc5) to deviceSystemVersion)
        params.add(StringCodec.decode(byteArrayOf(), 0x41) to deviceName)
        params.sortWith(PairComparator())

        val sigPairs = params.filter { it.second.isNotEmpty() }
        val sigString = sigPairs.joinToString(StringCodec.decode(byteArrayOf(), 0xe3), transform = PairFormatter)
    

        val keyBytes: ByteArray = AppConfig.pinnedIds.toByteArray(StandardCharsets.UTF_8)

        // 生成ivSpec
        val ivSpec = IvParameterSpec(keyBytes) // 注意: 这里需要使用放在前面的keyBytes作为IV

        val secretKeySpec = SecretKeySpec(keyBytes, CipherStrings.keyAlgorithm())

        // 生成Cipher实例并初始化
        val transformationBytes = byteArrayOf()
        CipherStrings.decodeInPlace(transformationBytes, 0xf2)
        val cipher = Cipher.getInstance(String(transformationBytes, Charsets.UTF_8))
        val algorithmParameters = AlgorithmParameters.getInstance(CipherStrings.keyAlgorithm())
        algorithmParameters.init(ivSpec)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, algorithmParameters)

        val tokenBytes = cipher.doFinal(Base64.encode(sigString.toByteArray(), Base64.DEFAULT))
        val token = String(tokenBytes, StandardCharsets.UTF_8)
        requestData.name = token
        chain.proceed(requestData)
    }

    companion object {
        private val p by lazy {
            fun(x:Int):String{
                return StringDecoder.decode(byteArrayOf(),x)
            }
        }
    }
}
