/*
 * Shows a full-screen dialog before a game that holds either a timed tip about low device
 * resources or, until the player closes it once, a help screen with a WebView of bundled HTML
 * pages. Both dialog builders read the CPU's maximum frequency from sysfs and the available memory
 * from ActivityManager, then pick which view to show from the "help_read_status" preference.
 * onClick drives that same dialog through the shared fields selectDialog, view, webView and the
 * three help buttons, so a builder must run before any help or close click is handled. Closing the
 * help view stores the preference as true, so later calls show the tip instead. Static helpers
 * pick a download name by API level, call a WebView method by name through reflection, and build
 * an HTML page that embeds a bundled swf file.
 */
package com.calnovo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feedback.UMFeedbackService;
import com.calnovo.game.R;
import com.calnovo.share.GameDialog;
import com.calnovo.share.ShareHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

/**
 * One instance is the click listener for every button in the inflated layout, and it acts on the
 * dialog built most recently.
 */
public class GameHtmlSourceUtil implements View.OnClickListener {

    // 游戏存放地址
    public static final String GAME_BASE_URL = "file:///android_asset/";
    // 服务器供下载的游戏APK地址前缀
    public static final String SERVER_BASE_URL = System.getProperty("calnovo.apk.server",
            "http://203.0.113.10/androidserver/attached/file/apks/");

    private Button btn_close;

    /**
     * Assigned only in the help branch of the builders; setCurrentBtn relies on them already being
     * set.
     */
    Button btn_help_0, btn_help_1, btn_help_2;

    private LinearLayout helpLayoutRoot;

    private RelativeLayout toastLayoutRoot;

    /**
     * Default preferences of the activity; "help_read_status" reads false until close_btn is
     * clicked.
     */
    @SuppressWarnings("deprecation")
    private SharedPreferences spf;

    @SuppressWarnings("deprecation")
    public GameHtmlSourceUtil(Activity activity) {
        // Kept for onClick, which uses it to finish the activity, read string resources and open
        // feedback.
        this.context = activity;
        spf = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private GameDialog selectDialog;

    private View view;

    /**
     * Each call inflates a new layout and replaces selectDialog and view. The delayed dismiss closes
     * the dialog of its own call; the click handlers act on whatever selectDialog holds when they run.
     */
    public void myToast(Activity activity) {
        selectDialog = new GameDialog(activity, R.style.dialog);
        selectDialog.setCanceledOnTouchOutside(true);

        // Inflated with a null parent, so the content is given an explicit size when added to the
        // dialog below.
        view = LayoutInflater.from(activity).inflate(R.layout.game_loading_layout, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The content is sized to the full display in pixels, for example 720 by 1280.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(displayMetrics.widthPixels,
                displayMetrics.heightPixels);
        selectDialog.addContentView(view, layoutParams);

        // The sysfs value is in kHz, so dividing twice gives GHz: 1200000 becomes 1.2. If the read
        // fails the result is 0, which is below 0.95 and selects the longer delay.
        float cpuFreq = GameHtmlSourceUtil.getMaxCpuFreq() / 1000.0f / 1000.0f;
        long mem = GameHtmlSourceUtil.getAvailableMemory(activity);
        // Bytes to MiB: 314572800 bytes gives 300.
        int availMemMb = (int) (mem / 1024.0f / 1024.0f);

        int toastCount = 1;

        // 低主频或可用内存不足时提示显示更久
        if (cpuFreq < 0.95 || availMemMb < 250) {
            // For example 1.2 GHz with 200 MB free meets the memory test, so the tip stays for 2 ×
            // 3 × 1000 = 6000 ms instead of 3000.
            toastCount = 2;
        } else {
            toastCount = 1;
        }

        System.out.println("toastCount==" + toastCount);

        toastLayoutRoot = (RelativeLayout) view.findViewById(R.id.toast_layout_root);
        helpLayoutRoot = (LinearLayout) view.findViewById(R.id.help_layout_root);

        btn_close = (Button) view.findViewById(R.id.close_btn);
        btn_close.setOnClickListener(this);

        // Once the help has been closed, the tip is shown; until then, the help pages are shown.
        if (spf.getBoolean("help_read_status", false)) {
            toastLayoutRoot.setVisibility(View.VISIBLE);
            helpLayoutRoot.setVisibility(View.GONE);

            btn_close.setVisibility(View.GONE);

            TextView textView = (TextView) view.findViewById(R.id.tip_text);

            DecimalFormat df = new DecimalFormat("0.0");

            // The "0.0" pattern keeps one decimal, so 1.23 GHz is shown as 1.2.
            textView.setText("检测到您的手机主频为" + df.format(cpuFreq) + "GHz，仅" + availMemMb + "M可用内存，您可以先清理一下内存再玩该游戏");

            final GameDialog tipDialog = selectDialog;
            // Handler() binds to the calling thread's looper, so this method must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.out.println("关闭窗口===》");
                    tipDialog.dismiss();
                }
            }, toastCount * 3 * 1000);

        } else {
            toastLayoutRoot.setVisibility(View.GONE);
            helpLayoutRoot.setVisibility(View.VISIBLE);

            // Layout IDs btn_help_1 to btn_help_3 map to fields 0 to 2, matching the indexes that
            // onClick passes to setCurrentBtn.
            btn_help_0 = (Button) view.findViewById(R.id.btn_help_1);
            btn_help_1 = (Button) view.findViewById(R.id.btn_help_2);
            btn_help_2 = (Button) view.findViewById(R.id.btn_help_3);

            btn_help_0.setOnClickListener(this);
            btn_help_1.setOnClickListener(this);
            btn_help_2.setOnClickListener(this);

            view.findViewById(R.id.btn_return).setOnClickListener(this);

            view.findViewById(R.id.btn_share).setOnClickListener(this);

            // webView is assigned only in this branch; setCurrentBtn later loads pages into it.
            webView = (WebView) view.findViewById(R.id.webview);

            // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginsEnabled(true);

            // 开启对资源的缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setHorizontalScrollBarEnabled(false);// 水平不显示  
            webView.setHorizontalScrollbarOverlay(false);
            webView.setScrollbarFadingEnabled(false);
            webView.getSettings().setBuiltInZoomControls(false);

            //设置webview背景透明  
            webView.setBackgroundColor(Color.TRANSPARENT);

            // Opens on the help page, which is the same page setCurrentBtn loads for index 0.
            webView.loadUrl("file:///android_asset/game_help.html");

        }

        // Shown last, so that visibility and listeners are already set when the dialog appears.
        selectDialog.show();
    }

    /**
     * Same flow as myToast, but the content is added with MATCH_PARENT and the dialog window
     * itself is sized to the screen. Each call also replaces selectDialog and view.
     */
    public void myToast1(Activity activity) {
        float cpuFreq = GameHtmlSourceUtil.getMaxCpuFreq() / 1000.0f / 1000.0f;
        long mem = GameHtmlSourceUtil.getAvailableMemory(activity);
        int availMemMb = (int) (mem / 1024.0f / 1024.0f);

        int toastCount = 1;

        // 低主频或可用内存不足时提示显示更久
        if (cpuFreq < 0.95 || availMemMb < 250) {
            toastCount = 2;
        } else {
            toastCount = 1;
        }

        System.out.println("toastCount==" + toastCount);

        selectDialog = new GameDialog(activity, R.style.dialog);
        selectDialog.setCanceledOnTouchOutside(true);

        view = LayoutInflater.from(activity).inflate(R.layout.game_loading_layout, null);

        toastLayoutRoot = (RelativeLayout) view.findViewById(R.id.toast_layout_root);
        helpLayoutRoot = (LinearLayout) view.findViewById(R.id.help_layout_root);

        btn_close = (Button) view.findViewById(R.id.close_btn);
        btn_close.setOnClickListener(this);

        if (spf.getBoolean("help_read_status", false)) {
            toastLayoutRoot.setVisibility(View.VISIBLE);
            helpLayoutRoot.setVisibility(View.GONE);

            btn_close.setVisibility(View.GONE);

            TextView textView = (TextView) view.findViewById(R.id.tip_text);

            DecimalFormat df = new DecimalFormat("0.0");

            textView.setText("检测到您的手机主频为" + df.format(cpuFreq) + "GHz，仅" + availMemMb + "M可用内存，您可以先清理一下内存再玩该游戏");

            // The local copy lets the delayed dismissal close this call's dialog even if a later
            // call replaces selectDialog.
            final GameDialog tipDialog = selectDialog;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.out.println("关闭窗口===》");
                    tipDialog.dismiss();
                }
            }, toastCount * 3 * 1000);

        } else {
            toastLayoutRoot.setVisibility(View.GONE);
            helpLayoutRoot.setVisibility(View.VISIBLE);

            btn_help_0 = (Button) view.findViewById(R.id.btn_help_1);
            btn_help_1 = (Button) view.findViewById(R.id.btn_help_2);
            btn_help_2 = (Button) view.findViewById(R.id.btn_help_3);

            btn_help_0.setOnClickListener(this);
            btn_help_1.setOnClickListener(this);
            btn_help_2.setOnClickListener(this);

            view.findViewById(R.id.btn_return).setOnClickListener(this);

            view.findViewById(R.id.btn_share).setOnClickListener(this);

            webView = (WebView) view.findViewById(R.id.webview);

            // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginsEnabled(true);

            // 开启对资源的缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setHorizontalScrollBarEnabled(false);// 水平不显示  
            webView.setHorizontalScrollbarOverlay(false);
            webView.setScrollbarFadingEnabled(false);
            webView.getSettings().setBuiltInZoomControls(false);

            //设置webview背景透明  
            webView.setBackgroundColor(Color.TRANSPARENT);

            webView.loadUrl("file:///android_asset/game_help.html");

        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        selectDialog.addContentView(view, layoutParams);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // A fresh LayoutParams is applied, so only width and height come from the display metrics;
        // every other field keeps the WindowManager.LayoutParams defaults.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = displayMetrics.widthPixels;
        lp.height = displayMetrics.heightPixels;

        // Set before show() so the dialog opens at full-screen size.
        selectDialog.getWindow().setAttributes(lp);

        selectDialog.show();
    }

    Activity context;

    /**
     * 获取默认下载文件的名称
     */
    public static String getDownloadName() {
        // The string SDK value is parsed; if parsing fails, sdkInt stays 8.
        String sdkVersion = Build.VERSION.SDK;
        int sdkInt = 8;
        String downName = "";

        try {
            sdkInt = Integer.parseInt(sdkVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // API 15 gives the version 11 name and API 10 gives the version 10 name; below 8 the empty
        // string is returned.
        if (sdkInt >= 14) {// android_4.0_ice
            downName = "Adobe_Flash_Player_11";
        } else if (sdkInt >= 8) {
            downName = "Adobe_Flash_Player_10";
        }

        return downName;
    }

    /**
     * 获得最大cpu频率
     */
    public static int getMaxCpuFreq() {
        // Reads cpu0 only; the value is in kHz. Only a missing file or an I/O error is caught, and
        // either one leaves 0.
        String freqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
        FileReader fr = null;
        BufferedReader br = null;
        int freq = 0;
        try {
            fr = new FileReader(freqFilePath);
            br = new BufferedReader(fr);

            freq = Integer.parseInt(br.readLine().trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed in finally, whichever step failed.
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return freq;
    }

    /**
     * 获得cpu频率
     */
    public static int getCurCpuFreq() {
        // Same read as getMaxCpuFreq, but from the current scaling frequency of cpu0, in kHz, with
        // 0 on a caught error.
        String freqFilePath = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
        FileReader fr = null;
        BufferedReader br = null;
        int freq = 0;
        try {
            fr = new FileReader(freqFilePath);
            br = new BufferedReader(fr);

            freq = Integer.parseInt(br.readLine().trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return freq;
    }

    /**
     * Shared with setCurrentBtn, which switches the page shown in it.
     */
    private WebView webView;

    /**
     * 可用内存
     */
    private static long getAvailableMemory(Activity context) {
        // availMem is reported in bytes.
        MemoryInfo memoryInfo = new MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 总内存
     */
    private long getTotalMemory() {
        // Parses the first line of /proc/meminfo, which is in kB, and returns bytes; an I/O error
        // leaves 0.
        long total = 0;
        String line = "";
        FileReader is = null;
        BufferedReader br = null;

        try {
            is = new FileReader("/proc/meminfo");
            br = new BufferedReader(is, 8 * 1024);
            line = br.readLine();
            String arr[] = line.split("\\s+");
            // A line such as "MemTotal: 2048000 kB" splits into ["MemTotal:", "2048000", "kB"].
            // Multiplying by 1024L promotes to long, so 2048000 becomes 2097152000 without int
            // overflow.
            total = Integer.valueOf(arr[1]).intValue() * 1024L;
            br.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return total;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID. btn_app_share is accepted too, even though neither builder
        // attaches this listener to it.
        if (v.getId() == R.id.btn_help_1) {
            setCurrentBtn(R.id.btn_help_1, 0);
        } else if (v.getId() == R.id.btn_help_2) {
            setCurrentBtn(R.id.btn_help_2, 1);
        } else if (v.getId() == R.id.btn_help_3) {
            // The third help button opens feedback directly instead of going through setCurrentBtn
            // index 2.
            UMFeedbackService.openUmengFeedbackSDK(context);
        } else if (v.getId() == R.id.btn_return) {
            // Finishes the whole activity, not just the dialog.
            context.finish();
        } else if (v.getId() == R.id.btn_share || v.getId() == R.id.btn_app_share) {

            String app_name = context.getString(R.string.app_name);
            String description = context.getString(R.string.game_jianjie);

            // The share link is the server prefix plus the package name and ".apk", for example
            // "…/apks/com.example.game.apk".
            String urlString = SERVER_BASE_URL + context.getPackageName() + ".apk";

            String shortDescription = "";

            // A 30-character description is cut to 20 characters plus "..."; a shorter one keeps
            // its full text and still gets "..." appended.
            if (description.length() > 20) {
                shortDescription = description.substring(0, 20) + "...";
            } else {
                shortDescription = description + "...";
            }

            ShareHelper.showShareDialog(context, app_name, shortDescription, urlString);

        } else if (v.getId() == R.id.close_btn) {

            // Hides the help view and the button itself, then dismisses whichever dialog
            // selectDialog holds now.
            helpLayoutRoot.setVisibility(View.GONE);
            v.setVisibility(View.GONE);

            selectDialog.dismiss();

            // commit() writes synchronously, so the next builder call takes the tip branch.
            spf.edit().putBoolean("help_read_status", true).commit();

        }
    }

    /**
     * Calls a public no-argument WebView method by name, such as "onPause". getMethod finds only
     * public methods, including inherited ones. A null webview does nothing, and reflection errors
     * are printed and swallowed.
     */
    public static void callHiddenWebViewMethod(WebView webview, String name) {
        if (webview != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webview);
            } catch (NoSuchMethodException e) {
                System.out.println("No such method: ");
            } catch (IllegalAccessException e) {
                System.out.println("Illegal Access: ");
            } catch (InvocationTargetException e) {
                System.out.println("Invocation Target Exception: ");
            }
        }
    }

    /**
     * Normal backgrounds indexed the same way as setCurrentBtn; the "_down" variants are applied
     * to all three buttons first.
     */
    int[] btnBgArray = {R.drawable.game_newhelp_regulation,
            R.drawable.game_newhelp_question,
            R.drawable.game_newhelp_about
    };

    /**
     * Resets all three buttons, then restores the normal background of the chosen one. Index 0
     * loads the help page, 1 loads the about page and 2 opens feedback; the buttons and webView
     * must already be set by a help branch.
     */
    void setCurrentBtn(int btnId, int index) {
        btn_help_0.setBackgroundResource(R.drawable.game_newhelp_regulation_down);
        btn_help_1.setBackgroundResource(R.drawable.game_newhelp_question_down);
        btn_help_2.setBackgroundResource(R.drawable.game_newhelp_about_down);

        // The button is looked up by ID in the view from the last builder call.
        view.findViewById(btnId).setBackgroundResource(btnBgArray[index]);

        switch (index) {
            case 0:
                // The current page is cleared before the next asset page loads.
                webView.clearView();
                webView.loadUrl("file:///android_asset/game_help.html");
                break;
            case 1:
                webView.clearView();
                webView.loadUrl("file:///android_asset/game_about_us.html");
                break;
            case 2:
                UMFeedbackService.openUmengFeedbackSDK(context);
                break;

            default:
                break;
        }
    }


    /**
     * 制作Flash源码代码
     */
    public static String makeFlashSource(String path) {
        // Builds a fixed HTML page that embeds the bundled data.swf at full size with no-cache
        // meta tags. The padded fragments are joined without newlines, so the result is a single
        // line.
        StringBuffer sb = new StringBuffer();
        sb.append("    <HTML>                                                                                                                                               ");
        sb.append("    <HEAD>                                                                                                                                ");
        sb.append("    \t<META http-equiv=Content-Type content=text/html charset=utf-8>                                                                      ");
        sb.append("    \t<META http-equiv=Expires content=0>                                                                                                  ");
        sb.append("    \t<META http-equiv=Cache-Control content=no-cache>                                                                                     ");
        sb.append("    \t<META http-equiv=Pragma content=no-cache>                                                                                            ");
        sb.append("    </HEAD>                                                                                                                               ");
        sb.append("    <BODY style=\"margin:0px;padding:0px;\" >                                                                                             ");
        sb.append("    <div id=game style=\"width:100%;height:100%;\">                                                                                       ");
        sb.append("    <embed  src=\"file:///android_asset/data.swf\"                                                                       ");
        sb.append("       \twidth=\"100%\" height=\"100%\" scale=\"exactfit\" salign=\"t\" quality=\"low\" type=\"application/x-shockwave-flash\"              ");
        sb.append("       \tpluginspage=\"https://www.macromedia.com/shockwave/download/index.cgi?P1_Prod_Version=ShockwaveFlash\"                           ");
        sb.append("       \tfullScreenOnSelection=\"false\" allowscriptaccess=\"always\" menu=\"true\" play=\"true\">                                        ");
        sb.append("    </embed>                                                                                                                              ");
        sb.append("    </div>                                                                                                                               ");
        sb.append("    </BODY>                                                                                                                               ");
        sb.append("    </HTML>                                                                                                          ");
        return sb.toString();
    }

}
