/*
 * Fills a RecyclerView from a set of FileItem entries. Each row shows an icon, the package name,
 * either a created date or a time since last use, the file size, and a checkbox. Check state is
 * kept in the checkedMap of an AppManagerModel, keyed by item title. That map survives row
 * recycling and is read by updateTotalSize and uninstallSelected. The model is taken from the
 * hosting activity, so that activity must be an AppManagerActivity.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.base.context.AppContext
import support.text.StringPool
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.logging.LogUtil
import app.manager.AppManagerActivity
import app.model2.AppListUtils
import app.model2.FileItem
import app.ui.R
import core.feature.cleanup.appmanager.data.model.AppManagerModel

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Because apps is a Set, each row is found with elementAt(position), which walks the set in its
 * iteration order. That order must stay the same between binds for rows to line up with items.
 */
class AppManagerAdapter(var apps: Set<FileItem>, val activity: Activity, var showDate: Boolean)
    : RecyclerView.Adapter<AppManagerAdapter.AppViewHolder>() {

    /**
     * Anyone can read this, but only code inside the class can write it, which happens through
     * setCheckListener.
     */
    var checkListener: OnItemCheckListener? = null
        private set
    /**
     * Sum of fileLength over every item in apps, whether checked or not. For example, items of 100
     * and 250 bytes give 350.
     */
    var totalSize = BigDecimal(0L)
    /**
     * The cast throws if the activity is not an AppManagerActivity. Scoping the model to the
     * activity means everything using that activity shares the same checkedMap.
     */
    var model = ViewModelProvider(activity as AppManagerActivity)[AppManagerModel::class.java]

    init {
            // Every title starts unchecked, which overwrites any earlier entry for the same title.
            // Items that share a title share one entry.
            apps.forEach {
                model.checkedMap[it.title] = false
                totalSize = totalSize.add(BigDecimal(it.fileLength))
            }
            // return value is not used
            activity.packageManager
    }

    /**
     * Removes zero-length items from the caller's own set and then recomputes totalSize from what
     * is left. checkedMap is left alone, so a new title has no entry and reads as unchecked
     * through the ?: false fallbacks.
     */
    fun refreshApps(apps: MutableSet<FileItem>) {
        // 过滤 apps：只保留必要的数据
        val iterator = apps.iterator()//迭代器，循环修改数据
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside forEach would throw.
        while (iterator.hasNext()) {// 存在值
            val app = iterator.next()
               if (app.fileLength == 0L) iterator.remove()
        }
        totalSize = BigDecimal(0L)
        apps.forEach {
            totalSize = totalSize.add(BigDecimal(it.fileLength))
        }

        this.apps = apps
        // Rebinds every row, since positions come only from set order.
        notifyDataSetChanged()
    }

    /**
     * An empty set gives 0 on either branch.
     */
    override fun getItemCount(): Int {
        return if (apps.isNotEmpty()) {
            apps.size
        } else {
            0
        }

    }

    interface OnItemCheckListener {
        fun onItemChecked(position: Int)
    }

    fun setCheckListener(listener: OnItemCheckListener) {
        this.checkListener = listener
    }

    /**
     * Rebuilds the checked total from zero each time. Only items whose checkedMap entry is exactly
     * true are added, and missing entries count as unchecked. For example, checked items of
     * 1,048,576 and 524,288 bytes give 1,572,864.
     */
    fun updateTotalSize() {
        model.totalSizeData.value = BigDecimal(0L) // 重置 totalSize为 0

        apps.forEach {
               if (model.checkedMap[it.title] == true) {
                         model.totalSizeData.value = model.totalSizeData.value?.add(BigDecimal(it.fileLength))
               }
         }

        // The text is set only when totalSizeData holds a value. It is built from StringPool and
        // StringBuilderDecoder output with the short formatted size of the total appended.
        model.totalSizeTextData.value =
                model.totalSizeData.value?.let {
                    StringBuilderDecoder.decodeInto(byteArrayOf(), 193,
                            StringBuilder().append(StringPool.decode(byteArrayOf(), 143))
                                    .append(Formatter.formatShortFileSize(AppContext.getAppContext(), it.toLong())))
                }
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.icon.setImageDrawable(apps.elementAt(position).icon)

        // 显示应用名称
        holder.nameView.text = apps.elementAt(position).packageName
        // 显示上次使用时间
        val lastUsedTime = AppListUtils.getLastUsed(activity, apps.elementAt(position).title)

        // showDate picks between the item's createdTime and the time elapsed since last use.
        if (showDate) {
            // A createdTime of 0 shows empty text.
            holder.lastUseView.text = if (apps.elementAt(position).createdTime == 0L) {
                ""
            } else {
                val time = StringDecoder.decode(byteArrayOf(), 10)
                val sdf = SimpleDateFormat(time, Locale.CHINA)

                val date = Date(apps.elementAt(position).createdTime)
                val result = sdf.format(date)
                // If the formatted date contains a given pool string, a fixed string is shown
                // instead of the date.
                if (result.contains(StringPool.decode(byteArrayOf(), 133), false)) {
                    StringPool.decode(byteArrayOf(), 128)
                } else {
                    val date = Date(apps.elementAt(position).createdTime)
                    sdf.format(date)
                }
            }
        } else {
            // A null from AppListUtils gets its own fixed text.
            holder.lastUseView.text = if (lastUsedTime == null) {
                StringPool.decode(byteArrayOf(), 227)
            } else {
                val l2 = lastUsedTime
                val nowTime = System.currentTimeMillis()
                // l1 is the elapsed milliseconds since last use. A negative value means the
                // timestamp lies in the future and takes the branch below.
                val l1 = nowTime - l2
                val day: Long = 24 * 60 * 60 * 1000
                val decimalWeek: Long = day * 7
                val month: Long = day * 30
                // Zero is checked before the sign test, so a 0 timestamp gets its own text instead
                // of an elapsed time measured from the epoch.
                if (lastUsedTime == 0L) {
                    StringDecoder.decode(byteArrayOf(), 93)
                } else if (l1 < 0) {
                    StringDecoder.decode(byteArrayOf(), 64)
                } else {
                    val week = l1 / decimalWeek
                    val monthTime: Long = (l1 / month)
                    val hours = l1 / 60 / 60 / 1000
                    val decimalDay = (l1 / day)
                    val minute = l1 / 1000 / 60
                    // Buckets use 30-day months. For 3 days, l1 is 259,200,000, so monthTime is 0
                    // and hours is 72, which takes the day-count text with 3. For 45 days,
                    // monthTime is 1. Month 12 covers 360 to 389 days and splits at 365. Anything
                    // of 390 days or more falls to else.
                    when (monthTime.toInt()) {
                        0 -> {
                            // Within the first month, under 24 hours gets a fixed text instead of
                            // a day count.
                            if (hours.toInt() < 24) {
                                StringPool.decode(byteArrayOf(), 194)
                            } else {
                                StringBuilderDecoder.decodeInto(byteArrayOf(), 59,
                                        StringBuilder().append(decimalDay.toInt()))
                            }
                        }
                        in 1..11 -> {
                            StringBuilderDecoder.appendDecoded(byteArrayOf(), 52,
                                    StringBuilder().append("").append(monthTime.toInt()))
                        }
                        12 -> {
                            if (decimalDay.toInt() < 365)
                                StringBuilderDecoder.appendDecoded(byteArrayOf(), 165,
                                        StringBuilder().append("").append(monthTime.toInt()))
                            else if (decimalDay.toInt() == 365) {
                                StringDecoder.decode(byteArrayOf(), 236)
                            } else {
                                StringDecoder.decode(byteArrayOf(), 62)
                            }

                        }
                        else -> {
                            StringDecoder.decode(byteArrayOf(), 137)
                        }
                    }.toString()
                }
            }


        }
           // The size comes from the file on disk at bind time, not from fileLength. An empty path
           // shows nothing, and File.length returns 0 for a file that does not exist.
           holder.sizeView.text = if (TextUtils.isEmpty(apps.elementAt(position).filePath)) {
              ""
            } else {
                val appFile = File(apps.elementAt(position).filePath)
                val selfLength = appFile.length()
                Formatter.formatShortFileSize(AppContext.getAppContext(), selfLength)
            }

     // android.icu.text.SimpleDateFormat only exists from API 24, so the log runs only there. A
     // null lastUsedTime logs null in place of a date.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val sdf = android.icu.text.SimpleDateFormat(StringPool.decode(byteArrayOf(), 252))
                LogUtil.logPair(StringPool.decode(byteArrayOf(), 165),
                        StringPool.decode(byteArrayOf(), 76) + apps.elementAt(position).packageName +
                                StringPool.decode(byteArrayOf(), 201) + StringDecoder.decode(byteArrayOf(), 14) +
                                apps.elementAt(position).title + StringDecoder.decode(byteArrayOf(), 248) +
                                StringPool.decode(byteArrayOf(), 242) + lastUsedTime + StringPool.decode(byteArrayOf(), 21) +
                                StringDecoder.decode(byteArrayOf(), 20) + lastUsedTime?.let { sdf.format(it) })
            }

            // 取消之前的监听器，避免状态混乱
            holder.checkBox.setOnCheckedChangeListener(null)
            // 设置当前的选择状态，而不是使用默认值
            holder.checkBox.isChecked = model.checkedMap[apps.elementAt(position).title] ?: false
            // 为当前项绑定一个新的监听器，传入position
            holder.checkBox.setOnCheckedChangeListener(CheckChangeListener(this, position))
             // The click listener is rebuilt on each bind so it carries the row's current
             // position.
             holder.itemView.setOnClickListener(ClickListener(this, position))

    }
    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(view)
    }

    /**
     * Looks up the child views once per inflated row so binds reuse them.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val icon: ImageView
        val nameView: TextView
        val lastUseView: TextView
        val sizeView: TextView
        val checkBox: CheckBox

        init {
            rootView = view
            icon = view.findViewById(R.id.iv_appIcon)
            nameView = view.findViewById(R.id.tv_appName)
            lastUseView = view.findViewById(R.id.tv_appNoUseTime)
            sizeView = view.findViewById(R.id.tv_appSize)
            checkBox = view.findViewById(R.id.app_select)
        }
    }

    /**
     * Starts one activity per checked item, using the item title as the URI suffix. checkedMap is
     * not cleared, so the boxes stay checked after notifyDataSetChanged. One or more requests set
     * uninstalledFlag, and none shows a toast.
     */
    fun uninstallSelected() {
        var uninstallCount = 0
        apps.forEach {
            if (model.checkedMap[it.title] == true) {
                val packageUri = it.title
                //方法1：调用应用管理页面卸载
                val action = StringDecoder.decode(byteArrayOf(), 101)
                val intent = Intent()
                intent.action = action
                intent.data = Uri.parse(StringPool.decode(byteArrayOf(), 61) + packageUri)
                ContextCompat.startActivity(activity, intent, null)
                uninstallCount++
            }
        }
        notifyDataSetChanged()
        if (uninstallCount > 0) {
            model.uninstalledFlag.value = true
        }
        if (uninstallCount == 0) {
            Toast.makeText(activity, StringPool.decode(byteArrayOf(), 174), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The ID follows position, so the same item gets a different ID whenever the set's order or
     * contents change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
