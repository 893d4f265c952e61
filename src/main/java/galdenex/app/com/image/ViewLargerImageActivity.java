/*
 * Shows a swipeable full-screen gallery of bill images received through the Intent, with a
 * per-category "n/total" counter in the title. initView flattens the BillInfoResult categories
 * into mList. initGalleryViewPager then gives that list to LargerImageAdapter and wires a page
 * listener. That listener shares offset, index and countIndex: onPageScrolled records recent
 * scroll offsets, and onPageSelected compares the first two to pick the swipe direction and step
 * countIndex. download saves an image fetched through Glide via copyToFile, and most ILoginMvpView
 * callbacks have empty bodies.
 */
package galdenex.app.com.image;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.image.adapter.LargerImageAdapter;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.image.bean.ImageBean;
import galdenex.app.com.my.bean.UserInfoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CreatePresenter(LoginPresenter.class)
public class ViewLargerImageActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView , View.OnClickListener {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left)
    RelativeLayout title_left;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    /**
     * These defaults are replaced in initView; imgPath becomes null if the "imgPath" extra is
     * absent, because getStringExtra returns null then.
     */
    private String imgPath = "";
    private int certificateType = 1;
    private int imgType = 0;
    private ViewPager mViewPager;
    private TextView tv_re_upload;
    private List<ImageBean> mList = new ArrayList<>();
    /**
     * Holds the positionOffset values seen during one drag, written in order by onPageScrolled
     * through index; onPageSelected reads only slots 0 and 1.
     */
    private float[] offset = new float[100];
    private String currentImageURL = "";
    private int position;
    private BillInfoResult billInfoResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_viewlargerimage);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        // Reapplies the immersive status bar with ll_titile_vive as the title bar each time the
        // activity returns to the foreground.
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        try {
            // Missing extras default to position 0 and certificateType 1.
            position = intent.getIntExtra("position", 0);
            imgType = intent.getIntExtra("imgType",0);
            certificateType = intent.getIntExtra("certificateType",1);
            imgPath = intent.getStringExtra("imgPath");
            billInfoResult = (BillInfoResult) intent.getSerializableExtra("billInfoResult");

            // Any exception while reading extras or building the list is swallowed, leaving mList
            // with whatever entries were added before it.
            for (int i = 0; i < billInfoResult.getBills().size(); i++) {// 一个分类

                BillInfoBean bean = billInfoResult.getBills().get(i);

                // billCount arrives as a string; a non-numeric value, or a count larger than the
                // images list, throws and stops list building at that entry.
                int childSize =Integer.valueOf(bean.getBillCount());

                for (int j = 0; j < childSize; j++) {// 每个分类下的子集

                    ImageBean imageBean = new ImageBean();

                    imageBean.setGroupId(i);//父id

                    // Trace for two categories with counts 2 and 3: group 0 gets ids 0 and 1 with
                    // low 0, and group 1 gets ids 3, 4, 5 with lows 3, 101, 101, since s is the
                    // list size before each add.
                    if (i != 0) {
                        int s = mList.size();
                        imageBean.setId(s + 1);//id

                        if (j == 0) {

                            imageBean.setLow(s + 1);// 父id
                        } else {
                            imageBean.setLow(101);
                        }

                    } else {
                        imageBean.setId(j);
                        imageBean.setLow(0);
                    }

                    // Every entry stores its category's size, which becomes the denominator of the
                    // title counter.
                    imageBean.setCount(childSize);// 每个分类下的子集数量
                    imageBean.setImgUrl(bean.getImages().get(j));
                    imageBean.setType(bean.getBillName());
                    mList.add(imageBean);
                }
            }
        }catch (Exception e){
        }

        tv_re_upload = (TextView) findViewById(R.id.tv_re_upload);
        initViewEvent();
        initGalleryViewPager();
        tv_re_upload.setOnClickListener(ViewLargerImageActivity.this);
    }

    private void initViewEvent() {
    }

    private void initGalleryViewPager() {
        LargerImageAdapter pagerAdapter = new LargerImageAdapter(this, mList);
        // This callback only sets the title and currentImageURL when the adapter reports position
        // 0; the start position and later pages are handled below.
        pagerAdapter.setOnItemChangeListener(new LargerImageAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                if (currentPosition == 0) {
                    ImageBean imageBean = mList.get(currentPosition);
                    title_text.setText(currentPosition + 1 + "/" + imageBean.getCount());
                    currentImageURL = imageBean.getImgUrl();
                }
            }
        });
        mViewPager =  findViewById(R.id.viewer);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(position);//设置当前显示标签
        // Counts backwards over neighbours of the same type to get the start page number. For
        // types A, A, B, B, B at position 3, k=2 matches, k=1 stops, giving "2/3"; position 0 is
        // left to the adapter callback.
        if (position > 0 && position < mList.size()) {
            ImageBean startBean = mList.get(position);
            countIndex = 1;
            for (int k = position - 1; k >= 0 && TextUtils.equals(mList.get(k).getType(), startBean.getType()); k--) {
                countIndex++;
            }
            title_text.setText(countIndex + "/" + startBean.getCount());
            currentImageURL = startBean.getImgUrl();
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("onPageScrolled","position："+position);
                Log.d("onPageScrolled","positionOffset："+positionOffset);
                Log.d("onPageScrolled","positionOffsetPixels："+positionOffsetPixels);
                // index can grow past the array during a long drag, so writes beyond 100 slots are
                // dropped.
                if (index < offset.length) {
                    offset[index] = positionOffset;
                }
                // An offset of 0 marks a settled page, so recording restarts at slot 0 for the
                // next drag.
                if(0 == positionOffset) {
                    index = 0;
                } else {
                    index ++;
                }

            }
            /**
             * 页卡被选择
             *
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                try {
                    ImageBean imageBean = mList.get(position);
                    // A falling offset (offset[0] > offset[1]) means a move to the previous page,
                    // so the page just left is position+1. Same type steps the counter down; a new
                    // type jumps to that category's last page. For A, A, B, B, B moving from index
                    // 2 to 1 this gives "2/2".
                    if (offset[0] > offset[1]) {//右滑
                        ImageBean nextImageBean = mList.get((position+1));
                        if (imageBean.getType().equals(nextImageBean.getType())) {
                            countIndex--;
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        } else {
                            countIndex = imageBean.getCount();
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        }
                    } else {//左滑
                        // Moving forward compares with position-1: the same type counts up, and a
                        // new type restarts at 1. At position 0 the lookup of -1 throws and the
                        // catch leaves the title unchanged.
                        ImageBean nextImageBean = mList.get((position-1));
                        if (imageBean.getType().equals(nextImageBean.getType())) {
                            countIndex++;
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        } else {
                            countIndex = 1;
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        }
                    }
                }catch (Exception e){

                }

            }

            /**
             * 页卡状态改变
             *
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    int prevPosition = 0;

    int prevCount = 1;

    int index = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Current page number within the category, shared by the start-position setup and
     * onPageSelected.
     */
    int countIndex = 1;// 当前页码

    int currentImgSize = 0;


    /**
     * Runs the Glide download and the file copy on an AsyncTask background thread; onPostExecute
     * reports the result with a toast on the UI thread.
     */
    public void download(String url) {

        new AsyncTask<Void, Integer, File>() {

            @Override
            protected File doInBackground(Void... params) {
                File futureStudioIconFile = null;
                try {
                    // downloadOnly at SIZE_ORIGINAL returns Glide's cached file of the full-size
                    // image; future.get() blocks until it is ready.
                    FutureTarget<File> future = Glide.with(ViewLargerImageActivity.this)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    futureStudioIconFile = future.get();
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .getAbsoluteFile();
                    // Copies go into a "Beauty" folder under the public Pictures directory,
                    // created on first use.
                    File lastFile = new File(file, "Beauty");
                    if (!lastFile.exists()) {
                        lastFile.mkdirs();
                    }
                    // Names the file by the current millisecond time, so two saves within the same
                    // millisecond would share a name.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File desFile = new File(lastFile, fileName);
                    copyToFile(futureStudioIconFile, desFile);
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    ViewLargerImageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(desFile.getPath()))));
                } catch (Exception e) {
                    Log.e("download", "save failed", e);
                    futureStudioIconFile = null;
                }
                return futureStudioIconFile;
            }

            @Override
            protected void onPostExecute(File bitmap) {
                // A null result means the download or the copy failed.
                if (bitmap == null) {
                    ToastUtil.showShort(ViewLargerImageActivity.this, "保存失败");
                    return;
                }
                ToastUtil.showShort(ViewLargerImageActivity.this, "保存成功");
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

        }.execute();
    }

    /**
     * Copies inputFile to outputFile through FileChannels in chunks of at most 2097152 bytes (2
     * MiB), forcing each chunk to disk, and returns the elapsed time in milliseconds.
     */
    public long copyToFile(File inputFile, File outputFile) throws Exception {
        long a = new Date().getTime();
        int length = 2097152;
        FileInputStream in = new FileInputStream(inputFile);
        FileOutputStream out = new FileOutputStream(outputFile);
        FileChannel inC = in.getChannel();
        FileChannel outC = out.getChannel();

        while (true) {
            // An empty input matches position == size at once, so the output is created empty and
            // about 0 ms is returned.
            if (inC.position() == inC.size()) {
                inC.close();
                outC.close();
                return new Date().getTime() - a;
            }
            // The last chunk is shrunk to the remaining bytes; a 5 MiB file is copied as 2, 2 and
            // 1 MiB.
            if ((inC.size() - inC.position()) < length) {
                length = (int) (inC.size() - inC.position());
            } else
                length = 2097152;
            ByteBuffer b = ByteBuffer.allocateDirect(length);
            inC.read(b);
            b.flip();
            outC.write(b);
            // force(false) flushes file content after each chunk without also forcing metadata
            // updates.
            outC.force(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    @Override
    public void login(Feed<LoginFeed> loginFeed) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> bean) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> bean) {

    }

    @Override
    public void getPaidCardRule(BaseFeed baseFeed) {

    }
}
