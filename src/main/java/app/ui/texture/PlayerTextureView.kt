/*
 * A TextureView built from a context alone, with no attribute set and a zero default style.
 */
package app.ui.texture

import android.content.Context
import android.view.TextureView

class PlayerTextureView(context: Context):TextureView(context, null, 0)
