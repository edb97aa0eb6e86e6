/*
 * Reacts to each PlaylistState by rebinding the fragment's card holder, then walking the
 * playlist's sections in order. A section of type 1 is graded by its timestamp. A Perfect grade
 * logs an event chosen by presenter.mode and shows the single view in place of the container. Any
 * other grade rebuilds presenter.items as one Settings2 group per track number and hands that list
 * to the content adapter and a GroupsUpdatedCallback. Every other section goes to
 * presenter.updateItem.
 */
package app.clean.ui

import app.model3.Settings2
import app.analytics.EventTracker
import app.crypto.xor.StringDecoder
import app.func.MediaItem
import app.func.PlaylistState
import app.strings.outline.helper.OutlinedCalls as ViewHelper
import androidx.lifecycle.Observer
import app.clean.ui.UpdateListLambda as GroupsUpdatedCallback
import app.crypto.text.TextDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper

/** Observes clean result and updates cards and sections. */
class CleanResultObserver<T>(val fragment: TxCleanFragment) : Observer<PlaylistState> {
        override fun onChanged(state: PlaylistState) {
            val holder = fragment.cardHolder
            holder.bindData(holder.context, state)
            val sections = state.playlist?.sections
            if (sections != null) {
                for (section in sections) {
                    val type = section.type
                    // Any other type, null included, takes the else branch, where the !! requires
                    // a non-null type.
                    if (type != null && type == 1) {
                        val presenter = fragment.presenter
                        val updateList = GroupsUpdatedCallback(this)
                        // Grade by size: below 1024000 is perfect, below 52428800 is healthy, else a warning
                        val timestamp = section.timestamp
                        // Example: a timestamp of 2,000,000 is not below 1,024,000 but is below
                        // 52,428,800, so it grades Health and takes the rebuild branch.
                        val grade = if (timestamp < 1024000L) TxUiHelper.GRADE.Perfect
                            else if (timestamp < 52428800L) TxUiHelper.GRADE.Health
                            else TxUiHelper.GRADE.Warn
                        if (grade == TxUiHelper.GRADE.Perfect) {
                            when (presenter.mode) {
                                2 -> EventTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 244), TextDecoder.decode(byteArrayOf(), 179))
                                4 -> EventTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 244), TextDecoder.decode(byteArrayOf(), 17))
                                else -> EventTracker.logUserAction(StringDecoder.decode(byteArrayOf(), 244), TextDecoder.decode(byteArrayOf(), 252))
                            }
                            ViewHelper.setVisibility(byteArrayOf(), 125, presenter.binding.container, 8)
                            presenter.binding.view.visibility = 0
                        } else {
                            ViewHelper.setVisibility(byteArrayOf(), 31, presenter.binding.container, 0)
                            presenter.binding.view.visibility = 8
                            // Clearing first stops repeated emissions from stacking duplicate
                            // groups onto the shared list.
                            presenter.items.clear()
                            // groupBy keeps keys in first-appearance order, so groups follow the
                            // order in which track numbers first occur; a null items list leaves
                            // presenter.items empty.
                            val groupedMap = section.items?.groupBy { it.trackNumber }
                            if (groupedMap != null) {
                                for ((track, list) in groupedMap) {
                                    // Track 1 takes its name from username, 4 from city and any
                                    // other track from country; a null uiConfig or field becomes
                                    // an empty name below.
                                    val contactInfo = when (track as Int) {
                                        1 -> presenter.uiConfig?.username
                                        4 -> presenter.uiConfig?.city
                                        else -> presenter.uiConfig?.country
                                    }
                                    var totalSize = 0L
                                    val selectedItems = ArrayList<MediaItem>()
                                    // The group's timeout is the sum of its members' endTime
                                    // values, e.g. 300 and 700 give 1000.
                                    for (item in list) {
                                        totalSize += item.endTime
                                        selectedItems.add(item)
                                    }
                                    val contact = contactInfo ?: ""
                                    presenter.items.add(
                                        Settings2(
                                            enabled = false,
                                            name = contact,
                                            timeout = totalSize,
                                            items = selectedItems,
                                            type = 1
                                        )
                                    )
                                }
                            }
                            // The adapter gets the rebuilt list before the callback and the notify
                            // call run.
                            presenter.contentAdapter.items = presenter.items
                            updateList(presenter.items)
                            presenter.contentAdapter.notifyDataSetChanged()
                        }
                    } else {
                        val presenter = fragment.presenter
                        presenter.updateItem(section.type!!, section)
                    }
                }
            }
        }
    }
