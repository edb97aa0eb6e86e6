/*
 * Shows a list of Header entries as rows of an icon and a text, choosing what each row displays
 * from the header's name, enabled flag and comment. Binding also records each header's row
 * position in its index. Null entries and entries with an empty name are both allowed and are
 * shown in reduced form.
 */
package phrase.ui.support.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.game.phrase.Drawables
import app.feature.game.phrase.Ids
import app.feature.game.phrase.Layouts
import app.core.content.document.layout.Header
import lib.ext.view.image.setImageRes

class PhraseTextAdapter(var items: List<Header>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        val size = items?.size ?: 0
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layouts.game_phrase_item_phrase, parent, false)
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextViewHolder
        val item = items?.get(position)
        // A null entry in the list still gets a row, which shows the icon but no text.
        if (item == null) {
            viewHolder.apply {
                icon.visibility = View.VISIBLE
                text.visibility = View.GONE
            }
        } else {
            // Index is overwritten on each bind to match the row just drawn.
            item.index = position
            // TextUtils.isEmpty counts both a null name and an empty name as empty, and either
            // case hides both the icon and the text.
            if (TextUtils.isEmpty(item.name)) {
                viewHolder.apply {
                    icon.visibility = View.GONE
                    text.visibility = View.GONE
                }
            } else {
                viewHolder.apply {
                    icon.visibility = View.VISIBLE
                    // Enabled items show their comment, the others show their name
                    if (item.enabled) {
                        icon.setImageRes(Drawables.phrase_icon_text_sel)
                        // For example, an enabled header named "A" with an empty comment shows
                        // only the selected icon, and with the comment "B" it shows "B".
                        if (!TextUtils.isEmpty(item.comment)) {
                            text.visibility = View.VISIBLE
                            text.text = item.comment
                        } else {
                            text.visibility = View.GONE
                        }
                    } else {
                        // A disabled header always shows its name beside the normal icon, whatever
                        // its comment holds.
                        text.visibility = View.VISIBLE
                        text.text = item.name
                        icon.setImageRes(Drawables.phrase_icon_text_nor)
                    }
                }
            }
        }
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val icon: AppCompatImageView

        val text: AppCompatTextView

        init {
            icon = view.findViewById(Ids.item_phrase_iv)
            text = view.findViewById(Ids.item_phrase_tv)
        }

    }

}
