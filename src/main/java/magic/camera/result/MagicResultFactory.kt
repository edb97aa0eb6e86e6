/*
 * Builds the list of result entries for a face capture, picking a fixed set by the ordinal of the
 * capture's type. Each set starts with an entry built from the captured image, or a fallback
 * drawable when the capture has none, paired with a thumbnail of that same bitmap. The remaining
 * entries use images decoded from app resources. Labels come from ByteStringDecoder or
 * BuilderDecoder with a different key per entry. Resources are looked up through the base app
 * component on every read, so that component must be ready before buildResults runs.
 */
package magic.camera.result

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.base.di.baseAppComponent
import app.camera.cartoon.model.FaceCapture
import app.feature.camera.magic.R
import app.face.model.FaceResult
import app.crypto.xor.ByteStringDecoder
import codec.text.BuilderDecoder

/**
 * Keeps no state, and every call decodes new bitmaps through BitmapFactory, so nothing is cached
 * between calls.
 */
object MagicResultFactory {
    /**
     * Has no backing field: each access asks baseAppComponent for the current application context
     * and reads its resources at that moment.
     */
    private val resources: Resources
        get() = baseAppComponent.appContext().resources

    /**
     * Returns an empty mutable list for a null capture or for any ordinal other than 0 to 3, so
     * callers must handle an empty result; otherwise the list has five, four, two or three entries
     * for ordinals 0, 1, 2 and 3.
     */
    fun buildResults(cartoonType: FaceCapture?): List<FaceResult> {
        return if (cartoonType == null) {
            arrayListOf()
        } else {
            // Branches follow the declaration order of the capture type.
            when (cartoonType.type.ordinal) {
                // Five entries: the capture with 0, then resource images whose third argument
                // matches the number in the drawable name, from 80 down to 50; only the 80 entry
                // passes true as its fourth argument.
                0 -> {
                    // With no image on the capture, this falls back to the default background
                    // drawable, and the same bitmap also feeds the thumbnail below.
                    val img = cartoonType.image ?: BitmapFactory.decodeResource(
                        resources,
                        R.drawable.magic_camera_result_iv_nor_bg,
                    )
                    // The thumbnail receives the same img reference as the first entry, with true
                    // as its first argument.
                    val fa = FaceResult.Thumbnail(
                        true,
                        img,
                    )
                    // Only this first entry passes the explicit false, false and the thumbnail;
                    // the later entries rely on FaceResult's default values for the omitted
                    // parameters.
                    arrayListOf(
                        FaceResult(
                            img,
                            ByteStringDecoder.decodeWith(byteArrayOf(), 69),
                            0,
                            false,
                            false,
                            fa,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_80,
                            ),
                            ByteStringDecoder.decodeWith(byteArrayOf(), 222),
                            80,
                            true,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_70,
                            ),
                            ByteStringDecoder.decodeWith(byteArrayOf(), 231),
                            70,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_60,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 150),
                            60,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_50,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 34),
                            50,
                        ),
                    )
                }

                // Four entries: the capture carries 10, then resource images carry 10, 20 and 30,
                // matching their drawable names, with true only on the first resource entry; here
                // the capture and that entry share the same number, unlike ordinal 0.
                1 -> {
                    val img = cartoonType.image ?: BitmapFactory.decodeResource(
                        resources,
                        R.drawable.magic_camera_result_iv_nor_bg,
                    )
                    val fa = FaceResult.Thumbnail(
                        true,
                        img,
                    )
                    arrayListOf(
                        FaceResult(
                            img,
                            ByteStringDecoder.decodeWith(byteArrayOf(), 217),
                            10,
                            false,
                            false,
                            fa,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_10,
                            ),
                            ByteStringDecoder.decodeWith(byteArrayOf(), 183),
                            10,
                            true,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_20,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 242),
                            20,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_age_30,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 195),
                            30,
                        ),
                    )
                }

                // Two entries: the capture with 0, and a single cartoon drawable carrying 50 and
                // true.
                2 -> {
                    val img = cartoonType.image ?: BitmapFactory.decodeResource(
                        resources,
                        R.drawable.magic_camera_result_iv_nor_bg,
                    )
                    val fa = FaceResult.Thumbnail(
                        true,
                        img,
                    )
                    // Unlike the other branches, both labels in this branch come from
                    // BuilderDecoder.
                    arrayListOf(
                        FaceResult(
                            img,
                            BuilderDecoder.decode(byteArrayOf(), 47),
                            0,
                            false,
                            false,
                            fa,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_cartoon,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 19),
                            50,
                            true,
                        ),
                    )
                }

                // Three entries: the capture with -1, then the man drawable with 1 and true, then
                // the woman drawable with 0 and the default flags.
                3 -> {
                    val img = cartoonType.image ?: BitmapFactory.decodeResource(
                        resources,
                        R.drawable.magic_camera_result_iv_nor_bg,
                    )
                    val fa = FaceResult.Thumbnail(
                        true,
                        img,
                    )
                    arrayListOf(
                        FaceResult(
                            img,
                            ByteStringDecoder.decodeWith(byteArrayOf(), 135),
                            -1,
                            false,
                            false,
                            fa,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_gender_man,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 156),
                            1,
                            true,
                        ),
                        FaceResult(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.magic_camera_result_gender_woman,
                            ),
                            BuilderDecoder.decode(byteArrayOf(), 16),
                            0,
                        ),
                    )
                }

                else -> arrayListOf()
            }
        }
    }
}
