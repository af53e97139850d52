/*
 * Controls an Activity's status bar: transparency with content drawn beneath it, colour, height,
 * and dark or light icons. Icon colour goes through setStatusBarDarkMode, which picks by an
 * integer type between two reflective vendor hooks and the platform light-status-bar bit on the
 * decor view. No state is kept; every call reads and writes the given window, so later calls can
 * overwrite flags set earlier.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import java.lang.reflect.Method

/**
 * 状态栏帮助类
 * 用于设置状态栏颜色、透明度和状态栏前景色（白色/深色图标）
 */
object StatusBarHelper {
    const val sdkKitKat = Build.VERSION_CODES.KITKAT
    const val sdkFroyo = Build.VERSION_CODES.FROYO

    /**
     * Exposes the object itself as a static field for Java callers.
     */
    @JvmField
    val instance: StatusBarHelper = this

    /** Lays the page under a transparent status bar. */
    fun setup(activity: Activity) {
        setTransparentStatusBar(activity)
    }


    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // The framework dimen is looked up by name; if no id is found (0) the height stays 0
        // rather than throwing.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 获取状态栏高度的dp值
     */
    fun getStatusBarHeightDp(context: Context): Int {
        val heightPx = getStatusBarHeight(context)
        return DisplayUtils.pxToDp(heightPx)
    }
    

    /**
     * Sets or clears only the light-status-bar bit and keeps the rest, e.g. 0x400 with light=true
     * becomes 0x2400; light=true gives dark icons. The view is written only on change.
     */
    fun setLightStatusBarFlag(activity: Activity, light: Boolean): Boolean {
        val view = activity.window.decorView
        return if (view != null) {
            var oldVal: Int = view.systemUiVisibility
            val newVal: Int = if (light) {
                oldVal or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                oldVal and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            if (newVal != oldVal) {
                view.systemUiVisibility = newVal
            }
            true
        } else {
            false
        }
    }

    /**
     * 设置魅族状态栏字体图标颜色
     * 利用反射获取 MeizuLayoutParams 中的字段并设置
     */
    fun setMeizuDarkMode(activity: Activity, dark: Boolean): Boolean {
        try {
            val window: Window = activity.window
            val params: WindowManager.LayoutParams = window.attributes
            // Both members are looked up on the platform LayoutParams class; the flag is static
            // and read with a null receiver, while the flags value belongs to this window's
            // params. A missing field ends in the catch and false.
            val darkFlag= WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags= WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible=true
            val bit=darkFlag.getInt(null)
            var value:Int =meizuFlags.getInt(params)
            value=if (dark){
                value or bit
            }else{
                value and bit.inv()
            }
            meizuFlags.setInt(params,value)
            // Assigning the attributes back makes the window apply the changed flags.
            window.attributes=params
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setDarkStatusBarIcon(activity: Activity){
        var visibility: Int = activity.window.decorView.systemUiVisibility //获取当前样式
        // Unlike setLightStatusBarFlag, this always sets the bit and cannot clear it.
        visibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 修改样式并更新到decorview
        activity.window.decorView.systemUiVisibility = visibility
    }



    /**
     * 设置小米MIUI状态栏深色
     */
    fun setMiuiDarkMode(activity: Activity, dark: Boolean): Boolean {
        try {
            val window: Window = activity.window
            val clazz: Class<*> = activity.window.javaClass
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the argument given to getInt is ignored.
            val darkModeFlag: Int = field.getInt(layoutParams)
            val extraFlagField: Method =
                clazz.getDeclaredMethod("setExtraFlags", Int::class.java, Int::class.java)
            extraFlagField.setAccessible(true)
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag)
            }
            return true
        } catch (e: Exception) {

            // Any reflection failure is printed and reported as false.
            e.printStackTrace()
            return false
        }
    }


    /**
     * 调整所有子视图的间距
     * 为每个ViewGroup子视图设置fitsSystemWindows和clipToPadding
     */
    fun adjustChildrenForStatusBar(activity: Activity) {
        // The !! throws if there is no content view; only direct ViewGroup children change, deeper
        // descendants keep their settings.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        var i = 0
        val j: Int = contentView.childCount
        while (i < j) {
            val childView: View = contentView.getChildAt(i)
            if (childView is ViewGroup) {
                childView.fitsSystemWindows = true
                childView.clipToPadding = true
            }
            ++i
        }
    }
    
    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window: Window = activity.window
        // The colour only shows while the window draws system bar backgrounds, which
        // setTransparentStatusBar enables.
        window.statusBarColor = color
    }
    
    /**
     * 设置状态栏前景色（深色/浅色图标）
     * TRUE = 深色图标
     * FALSE = 浅色图标
     */
    fun setDarkMode(activity: Activity, dark: Boolean): Boolean {
        // 3 使用系统的浅色状态栏标志
        setStatusBarDarkMode(activity, 3, dark)
        // Returns true whatever the chosen route reports.
        return true
    }

    /**
     * 按类型设置状态栏字体图标颜色：0 为 MIUI，1 为魅族，其他使用系统标志
     */
    fun setStatusBarDarkMode(activity: Activity, type:Int,darkmode: Boolean): Boolean {
       // Any other type, including negatives, falls through to the platform flag.
       return when(type){
           0-> setMiuiDarkMode(activity, darkmode)
           1->setMeizuDarkMode(activity, darkmode)
            else-> setLightStatusBarFlag(activity,darkmode)
       }
    }




    /**
     * 沉浸式状态栏
     */
    fun setTransparentStatusBar(activity: Activity) {
        val window: Window  = activity.window
        val decorView = window.decorView
        // 布局延伸到状态栏下方
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
    }
}
