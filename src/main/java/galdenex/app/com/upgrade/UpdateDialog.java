/*
 * Shows an upgrade prompt dialog, downloads the new APK on a background thread when the user taps
 * update, and then hands the file to the system installer. The caller configures the text, URL,
 * resume, notification and force flags through the setters before the dialog is shown, because
 * onCreate reads several of them only once. A click runs checkStrs, initNotify and startDownload.
 * The DownloadRunnable thread writes the file and reports back through mHandler with codes 110
 * (started), 111 (progress), 112 (done), 113 (failed) and 114 (no space). The handler updates the
 * views, the shared status field and the optional UpdateCallback, and status 112 makes the next
 * update click open the installer instead of downloading again.
 */
package galdenex.app.com.upgrade;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.Util;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import galdenex.app.com.R;
import galdenex.app.com.event.EventUpdateUrl;
import galdenex.app.com.main.App;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * Chunk size of the download loop; each read of up to this many bytes posts one progress
     * message to the handler.
     */
    private static final int BUFFER_SIZE = 1024;
    private static String TAG = UpdateDialog.class.getName();
    private String debugTag = "UPDATE";
    private Context mContext;
    private TextView title, cancle, ok, tv_force_update, tv_update_version;
    private View up, down;
    private ProgressBar update_progressBar;
    private LinearLayout update_ll_progress, ll_not_force_update;
    private LinearLayout update_ll_prompt;//交互按钮
    private TextView content;//更新内容
    private TextView text_down_already, text_down_percent, text_down_compare;
    private boolean isDebug;
    private boolean isForceUpdate;
    /**
     * When true, a download tries to resume from the bytes already in the file; the download
     * thread may reset it to false when the file is empty or the server answers 200.
     */
    private boolean isContinue;
    /**
     * Byte count from the response's Content-Length, stored by the 110 message and used as the
     * progress bar maximum; it stays zero until then, which the 111 branch checks before dividing.
     */
    private int totalSize;
    /**
     * Last handler code applied (110 to 113); onClick treats 112 as downloaded and ready to
     * install, and any other value, including the initial 0, as start or retry.
     */
    private int status;
    private String description = "";
    private String apkUrl = "";
    private boolean isNotifyEnable = true;
    private String versionNew = "";
    private String appVersion = "";
    /**
     * Notification texts used as defaults; checkStrs may replace them with values looked up under
     * DOWNLOAD_SUCCESS and DOWNLOAD_PROCESS.
     */
    private String downloadSuccess = "下载完成";
    private String downloadProcess = "正在下载";
    public static final String DOWNLOAD_SUCCESS = "download_success";
    public static final String DOWNLOAD_PROCESS = "download_process";
    private NotificationManager notifyManager;
    private NotificationCompat.Builder builder;
    private String appName = "";
    /**
     * URI of the finished APK, set by the download thread; it is null until a download succeeds,
     * so openAPKFile does nothing before that.
     */
    private Uri apkUri;
    private int appNameRes;
    /**
     * Not null unless setCallback passes null; the handler checks for null before each call.
     */
    private UpdateCallback callback = UpdateCallback.DEFAULT;
    private int icon;

    //设置更新内容，多行之间换行都用<br>
    public void content(String content, String newVersion, String versionAppShow) {
        if (!TextUtils.isEmpty(newVersion)) {
            versionNew = newVersion;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        this.description = content;
        appVersion = versionAppShow;
    }

    //设置更新链接
    public void configUrl(String url) {
        apkUrl = url;
    }

    //设置是否断点下载
    public void isContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    //设置是否在通知栏显示消息提醒
    public void isNotifyEnable(boolean isNotifyEnable) {
        this.isNotifyEnable = isNotifyEnable;
    }

    /**
     * Debug output goes through log() at error level only while this flag is set.
     */
    public void openDebug() {
        this.isDebug = true;
    }

    public void openDebug(String tag) {
        this.isDebug = true;
        this.debugTag = tag;
    }

    /**
     * Read by init in onCreate to choose the button layout, and later by onClick and onKeyDown to
     * block closing, so set it before the dialog is shown.
     */
    public void isForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    public UpdateDialog(Context context) {
        super(context, R.style.update_dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_new3);
        // initView must run before init and initEvent, which use the views it looks up.
        initView();
        init();
        initEvent();
    }

    private void initView() {
        initTitle();
        initPromptView();
        initProgressView();
    }

    private void initTitle() {
        this.title = findViewById(R.id.dialog_version_title);
        tv_update_version = findViewById(R.id.tv_update_version);

        up = findViewById(R.id.update_bg_up);
        down = findViewById(R.id.update_bg_down);
    }

    /**
     * Reads the installed versionName from the package manager; any exception during the lookup
     * yields the fixed fallback instead.
     */
    public String getVersion() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";//返回代码中编写的默认的版本号
        }
    }

    private void initPromptView() {
        this.update_ll_prompt = findViewById(R.id.update_ll_prompt);
        this.content = findViewById(R.id.dialog_version_content);
        this.cancle = findViewById(R.id.text_igoner);
        this.ll_not_force_update = findViewById(R.id.ll_not_force_update);
        this.tv_force_update = findViewById(R.id.tv_force_update);
        this.ok = findViewById(R.id.text_update);
        // Only the force button gets its listener here; ok, cancle and the two background views
        // are wired in initEvent.
        tv_force_update.setOnClickListener(this);
    }

    private void initProgressView() {
        this.update_ll_progress = findViewById(R.id.update_ll_progress);
        this.text_down_already = findViewById(R.id.text_down_already);
        this.update_progressBar = findViewById(R.id.update_progressBar);
        this.text_down_percent = findViewById(R.id.text_down_percent);
        this.text_down_compare = findViewById(R.id.text_down_compare);
    }

    private void init() {
        // For example, content("a<br>b", ...) is shown as two lines, a and b.
        if (!TextUtils.isEmpty(description)) {
            description = description.replaceAll("<br>", "\n");
        }
        content.setText(TextUtils.isEmpty(description) ? "请升级版本" : description);

        // The version label is filled only when there is update text; for example, versionNew
        // "2.1" shows V2.1, otherwise the label is blank.
        tv_update_version.setText(TextUtils.isEmpty(description) ? "" : "V" + versionNew);

        // Forced mode hides the decline button and the normal button row and shows only
        // tv_force_update, so the prompt offers no way to skip the update.
        if (isForceUpdate) {
            cancle.setText("退出");
            cancle.setVisibility(View.GONE);
            ll_not_force_update.setVisibility(View.GONE);
            tv_force_update.setVisibility(View.VISIBLE);
        } else
            cancle.setText("残忍拒绝");



        //设置TV可滚动
        content.setMovementMethod(new ScrollingMovementMethod());
        // Returning false leaves the event to the TextView, so the scrolling movement method still
        // moves the text.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //事件的处理都写在这里面
                v.getParent().requestDisallowInterceptTouchEvent(true);
                //不能直接return,一个正常的控件，都有默认的active，只有告诉父空能够不拦截子控件事件，并且当手指松开的时候，再去拦截子控件事件
                //由于我们肯定是在action_up的时候要拦截子控件事件的，所以，一下写起，非常方便
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //手松开的时候，请父控件拦截子控件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

    }

    private void initEvent() {
        ok.setOnClickListener(this);
        cancle.setOnClickListener(this);
        // The background views share this click handler; a tap on them falls into the last branch
        // and closes the dialog only when the update is not forced.
        up.setOnClickListener(this);
        down.setOnClickListener(this);
    }

    private void log(String str) {
        if (this.isDebug)
            Log.e(debugTag, str);
    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (Util.checkQuickClick(v))
            return;
        int id = v.getId();
        if (id == R.id.text_update) {
            // Status 112 is set only by the handler after a finished download, so the stored
            // apkUri is ready here; every other status starts or restarts the download.
            if (status == 112) {//下载成功，开启安装界面
                ok.setEnabled(true);
                tv_force_update.setEnabled(true);
                openAPKFile();
            } else {//下载失败，点击重新下载
                //防止通知栏与文件内文字、图标不同步
                checkStrs();
                // checkStrs and initNotify must precede startDownload, because the thread reads
                // the notification texts, builder and notifyManager.
                initNotify();
                startDownload();
                // Both buttons stay disabled until the handler re-enables them on 112, 113 or 114.
                ok.setEnabled(false);
                tv_force_update.setEnabled(false);
            }
        } else if (id == R.id.tv_force_update) {
            if (status == 112) {//下载成功，开启安装界面
                tv_force_update.setEnabled(true);
                openAPKFile();
            } else {//下载失败，点击重新下载
                //防止通知栏与文件内文字、图标不同步
                checkStrs();
                initNotify();
                startDownload();
                tv_force_update.setEnabled(false);
            }
        } else if (id == R.id.text_igoner) {
            if (isForceUpdate) {
                // Forced mode has no dismiss path, so declining ends the app process instead.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                SharedPreferencesHelper.getInstance(mContext);
                SharedPreferencesHelper.put("update_dialog", "0");
                dismiss();
            }
        } else {
            if (!isForceUpdate)
                dismiss();
        }
    }

    //打开APK程序代码
    public void openAPKFile() {
        if (apkUri == null)
            return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0权限处理
                    // From API 26 the user must allow this app as an install source; without that
                    // permission the URI is posted as an EventUpdateUrl for a subscriber and no
                    // activity is started here.
                    boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        EventBus.getDefault().post(new EventUpdateUrl(apkUri));
                        return;
                    }
                }
            } else {
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starts the installer only when some activity can handle the intent, so without one
            // nothing happens instead of an exception.
            List<ResolveInfo> resInfoList = mContext.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                mContext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes the back key in forced mode so the dialog cannot be closed; other keys, and the
     * back key in non-forced mode, use the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置返回键返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 若设置为强制更新则禁用返回键
            if (isForceUpdate) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the builder and manager that showNotify and updateProgress use; when notifications
     * are disabled these fields stay unset, and both methods return early on the same flag.
     */
    private void initNotify() {
        if (!isNotifyEnable)
            return;
        log("初始化notify");
        this.notifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(mContext);
        // The notification title is the app label taken from the application info's label
        // resource.
        this.appName = mContext.getString(mContext.getApplicationInfo().labelRes);
        this.appNameRes = mContext.getApplicationInfo().labelRes;
        this.icon = R.mipmap.app_icon;
        builder.setContentTitle(appName).setSmallIcon(icon);
    }

    private void startDownload() {
        new DownloadRunnable(this.apkUrl).start();
    }

    private File createFile(String apkUrl) {
        return createFile(apkUrl, -1);
    }

    /**
     * Both overloads return the same fixed file in the app's external files directory whatever the
     * arguments, so a resumed download appends to the file left by the previous attempt.
     */
    private File createFile(String apkUrl, int status) {
        return new File(mContext.getExternalFilesDir(null), "pmsj.apk");
    }

    private void showNotify(String str) {
        if (!isNotifyEnable)
            return;
        Notification noti = builder.build();
        // Every notification uses id 0, so each call replaces the previous one; auto cancel
        // removes it when tapped.
        noti.flags = Notification.FLAG_AUTO_CANCEL;
        noti.tickerText = str;
        notifyManager.notify(0, noti);
    }

    protected void updateProgress(int mProgress) {
        if (!isNotifyEnable)
            return;
        Notification noti = builder.build();
        // Progress is on a 0 to 100 scale, matching the percentage computed by the download
        // thread.
        builder.setContentText(downloadProcess).setProgress(100, mProgress, false);
        Intent intent = new Intent();
        PendingIntent pendingintent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingintent);
        notifyManager.notify(0, noti);
    }

    /**
     * A non-empty file is the only condition for resuming; its length becomes the Range start.
     */
    private boolean isContinue(File file) {
        return file.length() > 0;
    }

    private void checkStrs() {
        // Each lookup passes the current text as the fallback, so the defaults survive when no
        // value is found.
        downloadSuccess = UpdateTools.getStringById(mContext.getApplicationContext(), DOWNLOAD_SUCCESS, downloadSuccess);
        downloadProcess = UpdateTools.getStringById(mContext.getApplicationContext(), DOWNLOAD_PROCESS, downloadProcess);
    }

    /**
     * Runs on its own thread and touches views only by posting messages to mHandler; it also reads
     * and writes the outer isContinue and apkUri fields.
     */
    private class DownloadRunnable extends Thread {
        private String apkUrl;

        public DownloadRunnable(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        @Override
        public void run() {
            log("开启下载线程");
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // A result of -1 is reported as code 114 before any network work starts.
                int fileSpaceStatus = UpdateTools.isSpaceEnable();
                if (fileSpaceStatus == -1) {
                    sendMsg(114, null);
                    return;
                }
                File apkFile = createFile(apkUrl, fileSpaceStatus);
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(false);
                conn.setUseCaches(false);
                conn.setConnectTimeout(10 * 1000);
                conn.setReadTimeout(10 * 1000);
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                // Asking for identity encoding keeps the body uncompressed, so Content-Length
                // matches the bytes read and written.
                conn.setRequestProperty("Accept-Encoding", "identity");
                // Resuming is kept only if the file already holds data.
                if (UpdateDialog.this.isContinue) {
                    UpdateDialog.this.isContinue = UpdateDialog.this.isContinue(apkFile);
                }
                long startPosition = 0;
                if (UpdateDialog.this.isContinue) {
                    startPosition = apkFile.length();
                } else
                    startPosition = 0;
                // The Range header is always sent; with a start of 0 it covers the whole file. For
                // example, 300000 bytes on disk gives bytes=300000-.
                conn.setRequestProperty("Range", "bytes=" + startPosition + "-");
                conn.connect();
                int code = conn.getResponseCode();
                log("code = " + code);
                if (code == HttpURLConnection.HTTP_OK
                        || code == HttpURLConnection.HTTP_PARTIAL) {
                    // A 200 reply means the server ignored the range and sends the whole file, so
                    // the file is rewritten from the start; a 206 reply keeps the offset and the
                    // data is appended.
                    if (code == HttpURLConnection.HTTP_OK) {
                        UpdateDialog.this.isContinue = false;
                        startPosition = 0;
                    }
                    // For a 206 reply this is only the remaining byte count, not the full file
                    // size.
                    int totalSize = conn.getContentLength();
                    sendMsg(110, totalSize);
                    showNotify(UpdateDialog.this.isContinue ? "继续" + appName + "最新版本下载！" : "开启" + appName + "最新版本后台下载！");
                    // The total includes bytes already on disk. For example, a start of 500000 and
                    // 1500000 remaining give 2000000; after 500000 more bytes bytesum is 1000000
                    // and progress is 50.
                    long bytetotal = conn.getContentLength() + startPosition;
                    long bytesum = startPosition;
                    int byteread = 0;
                    int oldProgress = 0;
                    is = conn.getInputStream();
                    if (UpdateDialog.this.isContinue) {
                        fos = new FileOutputStream(apkFile, true);
                    } else
                        fos = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    while ((byteread = is.read(buffer)) != -1) {
                        bytesum += byteread;
                        fos.write(buffer, 0, byteread);
                        int progress = (int) (bytesum * 100L / bytetotal);
                        // The notification is refreshed only when the whole percent changes, so
                        // about 100 times at most, while the dialog gets a 111 message with the
                        // file's current length for every chunk.
                        if (progress != oldProgress) {
                            updateProgress(progress);
                        }
                        oldProgress = progress;
                        sendMsg(111, Long.valueOf(apkFile.length()).intValue());
                    }
                    // Reached only after the stream ends normally; any exception skips to the
                    // catch blocks, so 112 is never sent for a partial file.
                    sendMsg(112, null);
                    if (isNotifyEnable)
                        builder.setContentText(downloadSuccess)
                                .setProgress(0, 0, false);
                    Intent installAPKIntent = new Intent(Intent.ACTION_VIEW);
                    Uri mOriginUri;
                    // Below API 24 the installer reads a file URI directly, so the file is first
                    // made readable with chmod 644; from API 24 a FileProvider URI with a read
                    // grant is used, which needs a provider registered under this authority.
                    if (Build.VERSION.SDK_INT < 24) {
                        String[] command = {"chmod", "644", apkFile.toString()};
                        ProcessBuilder processBuilder = new ProcessBuilder(command);
                        processBuilder.start();
                        mOriginUri = Uri.fromFile(apkFile);
                    } else {
                        mOriginUri = FileProvider.getUriForFile(App.app, "galdenex.app.com.fileprovider", apkFile);
                        installAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // openAPKFile uses this stored URI on a later install click.
                    UpdateDialog.this.apkUri = getFileUri(apkFile);
                    installAPKIntent.setDataAndType(mOriginUri, "application/vnd.android.package-archive");
                    if (isNotifyEnable) {
                        PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                                0, installAPKIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(contentIntent);
                        showNotify("下载完毕");
                    }
                    // The installer is also launched directly here as soon as the file is ready,
                    // alongside the notification and the install button.
                    mContext.startActivity(installAPKIntent);
                } else {
                    // Any response other than 200 or 206 is error 10; the notification is shown
                    // and then cancelled at once.
                    if (isNotifyEnable) {
                        showNotify("下载请求失败！");
                        notifyManager.cancel(0);
                    }
                    sendMsg(113, 10);
                }
            } catch (SocketTimeoutException e) {
                // A timeout is error 11, other I/O errors are 12 and any other exception is 13;
                // together with 10, all arrive in the handler as message 113.
                if (isNotifyEnable) {
                    showNotify("下载连接超时,下载失败！");
                    notifyManager.cancel(0);
                }
                sendMsg(113, 11);
            } catch (IOException e) {
                if (isNotifyEnable) {
                    showNotify("下载连接断开，下载失败，等待下一次重新连接!");
                    notifyManager.cancel(0);
                }
                sendMsg(113, 12);
            } catch (Exception e) {
                e.printStackTrace();
                if (isNotifyEnable) {
                    showNotify("文件下载出错，下载失败");
                    notifyManager.cancel(0);
                }
                sendMsg(113, 13);
            } finally {
                // Each resource is closed in its own try, so one failing close does not skip the
                // others.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private void sendMsg(int code, Object obj) {
            // The message targets mHandler, whose thread runs handleMessage; a null obj is left
            // unset, and the 112 and 114 branches never read it.
            Message msg = mHandler.obtainMessage();
            msg.what = code;
            if (obj != null)
                msg.obj = obj;
            msg.sendToTarget();
        }

        /**
         * Follows the same rule as the install intent: a file URI below API 24, a FileProvider
         * content URI from API 24 on.
         */
        private Uri getFileUri(File apkFile) {
            Uri apkUri;
            if (Build.VERSION.SDK_INT < 24)
                apkUri = Uri.fromFile(apkFile);
            else
                apkUri = FileProvider.getUriForFile(mContext, "galdenex.app.com.fileprovider", apkFile);
            return apkUri;
        }
    }

    /**
     * Built with the no-argument constructor while the dialog is constructed, so it binds to that
     * thread's looper and every view update runs there rather than on the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Download started: disables both buttons, sizes the bar in bytes and swaps the
                // prompt for the progress layout. If the progress views were not found it returns
                // early and leaves status unchanged.
                case 110: {
                    ok.setEnabled(false);
                    tv_force_update.setEnabled(false);
                    tv_force_update.setText("下载中...");
                    ok.setText("下载中...");
                    if (update_progressBar == null) {
                        return;
                    }
                    totalSize = (int) msg.obj;
                    update_progressBar.setMax(totalSize);
                    // For example, a totalSize of 2048000 logs 2000kb.
                    log("正在下载，总共  " + totalSize / 1024 + "kb");
                    text_down_percent.setText(0 + "%");
                    text_down_compare.setText("0" + "/" + totalSize);
                    update_ll_progress.setVisibility(LinearLayout.VISIBLE);
                    update_ll_prompt.setVisibility(LinearLayout.GONE);
                    status = 110;
                    if (callback != null)
                        callback.start(totalSize);
                }
                break;
                case 111: {
                    ok.setEnabled(false);
                    tv_force_update.setEnabled(false);
                    if (update_progressBar == null) {
                        return;
                    }
                    // The value is the file's current length on disk, in bytes.
                    int progress = (int) msg.obj;
                    log("已下载" + progress / 1024 + "kb");
                    text_down_already.setText("已下载" + progress / 1024 + "kb");
                    text_down_percent.setText("");
                    update_progressBar.setProgress(progress);
                    if (totalSize != 0) {
                        // The cast truncates, so 511999 of 1024000 shows 49%.
                        text_down_percent.setText((int) ((float) progress / totalSize * 100) + "%");
                        text_down_compare.setText(progress + "/" + totalSize);
                    }
                    update_ll_progress.setVisibility(LinearLayout.VISIBLE);
                    update_ll_prompt.setVisibility(LinearLayout.GONE);
                    status = 111;
                    if (callback != null)
                        callback.refresh(progress);
                }
                break;
                case 113: {
                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);
                    // The error code from the thread: 10 for a bad response, 11 for a timeout, 12
                    // for I/O and 13 for anything else.
                    int code = (int) msg.obj;
                    msg.getData().getString("error");
                    if (callback != null)
                        callback.error(code);
                    // A bad response only shows a toast and keeps the current layout; other errors
                    // restore the prompt with a retry message and set status 113.
                    if (code == 10) {
                        log("更新连接失败");
                        Toast.makeText(mContext, "更新请求失败，请确认网络状况", Toast.LENGTH_SHORT).show();
                    } else {
                        log("其他更新错误");
                        content.setText("更新失败，请重新更新");
                        update_ll_progress.setVisibility(LinearLayout.GONE);
                        update_ll_prompt.setVisibility(LinearLayout.VISIBLE);
                        status = 113;
                    }
                }
                break;
                // No space: re-enables the buttons with their start text, while status keeps its
                // previous value.
                case 114: {
                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);
                    tv_force_update.setText("立即更新");
                    ok.setText("立即更新");
                    log("手机内存不足");
                    Toast.makeText(mContext, "手机内存不足，请先清理冗余文件", Toast.LENGTH_SHORT).show();
                }
                break;
                // Download finished: shows the normal button row with the install label in both
                // modes and sets status 112, so the next ok click opens the installer.
                case 112: {
                    ok.setEnabled(true);
                    tv_force_update.setEnabled(true);
                    log("已成功下载");
                    content.setText("已成功下载");
                    content.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                    ok.setText("点击安装");
                    tv_force_update.setVisibility(View.GONE);
                    ll_not_force_update.setVisibility(View.VISIBLE);
                    update_ll_progress.setVisibility(LinearLayout.GONE);
                    update_ll_prompt.setVisibility(LinearLayout.VISIBLE);
                    status = 112;
                    if (callback != null)
                        callback.over();
                }
                break;
            }
        }
    };

}
