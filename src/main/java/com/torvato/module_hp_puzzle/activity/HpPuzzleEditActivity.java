/*
 * Lets the user place two or more photos into a puzzle grid, choose among the grid layouts that
 * fit that photo count, adjust lines, corners and spacing, and save the result as a JPEG. Start-up
 * reads the photo count and layout index from the intent extras, builds the grid filled with a
 * placeholder image and, when isSelectFile is set, opens the gallery picker. Picked photos replace
 * mBitmaps and reach the puzzle view through loadPhoto, which each layout change also calls, so
 * the current bitmaps carry over from one layout to the next. The view model's state value drives
 * rotating, flipping and the seek bar, and controlFlag decides which property the seek bar edits.
 */
package com.torvato.module_hp_puzzle.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.DownBitmap;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleEditTypeAdapter;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleEditBinding;
import com.torvato.module_hp_puzzle.puzzle_utils.DegreeSeekBar;
import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.NumberSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NumberStraightLayout;
import com.torvato.module_hp_puzzle.utils.PrinterUtils;
import com.torvato.module_hp_puzzle.viewModel.HpPuzzleEditViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 图片组合编辑页面
 */
public class HpPuzzleEditActivity extends BaseMvvmActivity<ActivityHpPuzzleEditBinding, HpPuzzleEditViewModel> {
    /**
     * Layout chooser; its public position field marks the highlighted layout and is compared
     * before each switch so a repeat tap does nothing.
     */
    private HpPuzzleEditTypeAdapter hpPuzzleEditTypeAdapter;

    /**
     * Every layout for puzzleFileCount photos, indexed by the adapter position in setPuzzleLayout,
     * so it has to be rebuilt whenever the photo count changes, as initData does.
     */
    private List<PuzzleLayout> mDataTypeList;
    /**
     * Values for controlFlag naming the property the seek bar edits; onScroll only compares them,
     * so what matters is that they differ.
     */
    private static final int FLAG_CONTROL_LINE_SIZE = 1;
    private static final int FLAG_CONTROL_CORNER = 2;
    private static final int FLAG_CONTROL_PADDING = 10;
    /**
     * Starts at 0, which matches no case in onScroll, so moving the seek bar does nothing until
     * line, corner or padding mode is chosen.
     */
    private int controlFlag;
    /**
     * Bitmaps handed to the puzzle view; the placeholder loader and setInData each replace the
     * whole list rather than editing it.
     */
    private ArrayList<Bitmap> mBitmaps;
    /**
     * When true, the gallery opens at start and the photo count is reset to however many photos
     * are picked.
     */
    private Boolean isSelectFile = true;
    /**
     * Number of photo slots; above 3 initData switches to the second layout family.
     */
    private int puzzleFileCount = 2;
    /**
     * Index into mDataTypeList of the layout shown first.
     */
    private int puzzleTypePosition = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_puzzle_edit;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);

        viewModel.getCurrentType();
        //接收页面参数
        try{
            // With no extras the bundle is null, the exception is caught and all three fields keep
            // their defaults.
            Bundle bundle = getIntent().getExtras();
            puzzleFileCount = bundle.getInt("puzzleType",2);
            puzzleTypePosition = bundle.getInt("puzzleTypePosition",0);
            isSelectFile = bundle.getBoolean("isSelectFile");
        }catch (Exception e){

        }

        binding.returnTb.setOnClickListener(v->{
            finish();
        });

        // Runs before the seek bar setup below, so the bar starts from the line size of 4 that
        // initData sets.
        initData();

        //初始化滑动条
        binding.puzzleView.setPiecePadding(5);
        binding.degreeSeekBar.setPointColor(com.torvato.lib_base.R.color.black);
        binding.degreeSeekBar.setTextColor(com.torvato.lib_base.R.color.black);
        binding.degreeSeekBar.setCenterTextColor(com.torvato.lib_base.R.color.black);
        binding.degreeSeekBar.setCurrentDegrees(binding.puzzleView.getLineSize());
        // Range 0 to 30 serves line size and padding; corner mode widens it to 100.
        binding.degreeSeekBar.setDegreeRange(0, 30);
        binding.degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degree) {
                // The degree goes to whichever property the last menu choice put in controlFlag; a
                // line size of 0 also turns off the outer border.
                switch (controlFlag) {
                    case FLAG_CONTROL_LINE_SIZE: {
                        if (degree == 0) {
                            binding.puzzleView.setNeedDrawOuterLine(false);
                        } else {
                            binding.puzzleView.setNeedDrawOuterLine(true);
                        }
                        binding.puzzleView.setLineSize(degree);
                        break;
                    }
                    case FLAG_CONTROL_CORNER: {
                        // Negative degrees are clamped to a radius of 0.
                        binding.puzzleView.setPieceRadian(degree < 0 ? 0 : degree);
                        break;
                    }
                    case FLAG_CONTROL_PADDING: {
                        binding.puzzleView.setPiecePadding(degree);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });

        // States 1 to 3 act on the view at once; 4 to 6 pick the seek bar's mode, and choosing the
        // corner or padding mode again while the bar is visible hides the bar instead.
        viewModel.getCurrentState().observe(this, state -> {
            //0 表示无操作
            if (state == 0) {
                return;
            }
            switch (state) {
                case 1:
                    //旋转
                    binding.puzzleView.rotate(90f);
                    break;

                case 2:
                    //水平翻转
                    binding.puzzleView.flipHorizontally();
                    break;

                case 3:
                    //垂直翻转
                    binding.puzzleView.flipVertically();
                    break;

                case 4:
                    //添加线操作
                    controlFlag = FLAG_CONTROL_LINE_SIZE;
                    // Line mode toggles the interior lines, and the bar is shown only while lines
                    // are drawn, starting from the current line size.
                    binding.puzzleView.setNeedDrawLine(!binding.puzzleView.isNeedDrawLine());
                    if (binding.puzzleView.isNeedDrawLine()) {
                        binding.degreeSeekBar.setVisibility(View.VISIBLE);
                        binding.degreeSeekBar.setCurrentDegrees(binding.puzzleView.getLineSize());
                        binding.degreeSeekBar.setDegreeRange(0, 30);
                    } else {
                        binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                    }
                    break;

                case 5:
                    //圆角
                    if (controlFlag == FLAG_CONTROL_CORNER && binding.degreeSeekBar.getVisibility() == View.VISIBLE) {
                        binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                        break;
                    }
                    // The radius is cast to int because the bar moves in whole steps.
                    binding.degreeSeekBar.setCurrentDegrees((int) binding.puzzleView.getPieceRadian());

                    controlFlag = FLAG_CONTROL_CORNER;
                    binding.degreeSeekBar.setVisibility(View.VISIBLE);
                    binding.degreeSeekBar.setDegreeRange(0, 100);
                    break;

                case 6:
                    //间距
                    if (controlFlag == FLAG_CONTROL_PADDING && binding.degreeSeekBar.getVisibility() == View.VISIBLE) {
                        binding.degreeSeekBar.setVisibility(View.INVISIBLE);
                        break;
                    }

                    binding.degreeSeekBar.setVisibility(View.VISIBLE);
                    controlFlag = FLAG_CONTROL_PADDING;
                    binding.degreeSeekBar.setCurrentDegrees((int) binding.puzzleView.getPiecePadding());
                    binding.degreeSeekBar.setDegreeRange(0, 30);
                    break;

                default:
                    break;
            }
        });

        binding.selectFileBt.setOnClickListener(v->{
            getFile();
        });

        binding.saveBt.setOnClickListener(v->{
            // saveImg runs only inside the callback passed to the reward video helper.
            AdUtils.INSTANCE.loadCountRewardVideoAd(mContext, () -> {
                saveImg();
                return null;
            });
        });

        // The picker opens over the placeholder grid that initData has already built.
        if(isSelectFile){
            getFile();
        }
    }


    /**
     * Rebuilds the puzzle for puzzleFileCount photos: a first layout, view styling, placeholder
     * bitmaps, the layout list and its adapter, and finally the layout at puzzleTypePosition. It
     * is called again after picking when the count changes, so each step here must be safe to
     * repeat.
     */
    private void initData() {
        // Counts up to 3 use family 0 and 4 or more use family 1; for example, 5 photos gives
        // getPuzzleLayout(1, 5, 0).
        int puzzleType = 0;//照片选择个数对应的拼图布局类型
        if(puzzleFileCount > 3){
            puzzleType = 1;
        }
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleType, puzzleFileCount, 0));
        binding.puzzleView.setTouchEnable(true);//这一句不要删除
        binding.puzzleView.setNeedDrawLine(false);//显示拼图内部线条
        binding.puzzleView.setNeedDrawOuterLine(false);//显示拼图外边框线条
        binding.puzzleView.setLineSize(4);//线条大小
        binding.puzzleView.setAnimateDuration(300);//动画时长
        binding.puzzleView.setPiecePadding(6);

        // Placeholders fill each slot so the grid shows something before any photo arrives.
        loadPhotoFromRes();

        //初始化类型列表
        hpPuzzleEditTypeAdapter = new HpPuzzleEditTypeAdapter();
        binding.puzzleTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.puzzleTypeRv.setAdapter(hpPuzzleEditTypeAdapter);

        //列表放的是对应file个数的所有布局
        mDataTypeList = PuzzleUtils.getPuzzleLayouts(puzzleFileCount);

        // The position is set before setNewData so the first bind already highlights the chosen
        // layout.
        hpPuzzleEditTypeAdapter.position = puzzleTypePosition;
        hpPuzzleEditTypeAdapter.setNewData(mDataTypeList);

        hpPuzzleEditTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position == hpPuzzleEditTypeAdapter.position){
                //点击的是同一个啥也不干
                return;
            }
            hpPuzzleEditTypeAdapter.position = position;
            hpPuzzleEditTypeAdapter.notifyDataSetChanged();

            setPuzzleLayout(position);
        });

        //默认先选中一个
        setPuzzleLayout(puzzleTypePosition);
    }

    /**
     * Builds a fresh layout from the listed one's kind and theme instead of using the listed
     * object: slant layouts give orientation 0, straight ones give 1, and any other type falls
     * back to orientation 0 with theme 0. The current bitmaps are then reloaded into it.
     */
    private void setPuzzleLayout(int position){
        PuzzleLayout puzzleLayout = mDataTypeList.get(position);

        int puzzleOrientation = 0;
        int puzzleTheme = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            puzzleTheme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            puzzleOrientation = 1;
            puzzleTheme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(puzzleOrientation, puzzleFileCount, puzzleTheme));

        loadPhoto();
    }

    /**
     * Asks for media image access on API 33 and up, or storage read and write below that, then
     * opens an image-only gallery with no camera entry.
     */
    private void getFile(){
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {//安卓13以上权限
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        AllowPermissionUseCase.requestWithPreviewDialogMulti(this, permissionList,
                "组合","请开启权限", () -> {

                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isDisplayCamera(false)//隐藏相机入口
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Fewer than two picks shows a toast and changes nothing. With
                                    // isSelectFile set, the count becomes the number picked and
                                    // initData rebuilds, so picking 4 photos gives 4 slots;
                                    // otherwise the count stays as it was.
                                    if(result.size() > 1){
                                        if(isSelectFile){
                                            puzzleFileCount = result.size();
                                            initData();
                                        }

                                        List<String> stringList = new ArrayList<>();
                                        for(LocalMedia localMedia:result){
                                            // Each real path is wrapped as a file URI and read
                                            // back through getRealFilePath, which for the file
                                            // scheme returns the URI's path.
                                            File file = new File(localMedia.getRealPath());
                                            Uri uri = Uri.fromFile(file);
                                            stringList.add(getRealFilePath(mContext,uri));
                                        }

                                        setInData(stringList);
                                    }else{
                                        showToast("最少选择2个文件");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                    return null;
                });
    }

    /**
     * Decodes the same placeholder drawable once for each slot.
     */
    private void loadPhotoFromRes() {
        mBitmaps = new ArrayList<>();
        Resources resources = getResources();
        for (int i = 0; i < puzzleFileCount; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.module_hp_puzzle_bg_pic);
            mBitmaps.add(bitmap);
        }

        loadPhoto();

    }

    /**
     * Clears first so only the current mBitmaps end up in the view.
     */
    private void loadPhoto() {
        binding.puzzleView.clearPieces();
        binding.puzzleView.addPieces(mBitmaps);
    }

    /**
     * Replaces mBitmaps with the decoded photos in list order and shows them.
     */
    private void setInData(List<String> dataList) {
        mBitmaps = new ArrayList<>();
        for(int i= 0; i< dataList.size(); i++){
            // Each photo is decoded at a power-of-two reduction that still covers the puzzle view.
            // BitmapFactory returns null for a file it cannot decode, and that photo is left out.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(dataList.get(i), options);
            // Before the view is laid out, side is 0, and the loop below is skipped, so the photo
            // decodes at full size.
            int side = Math.max(binding.puzzleView.getWidth(), binding.puzzleView.getHeight());
            options.inSampleSize = 1;
            // Doubles the sample size while the smaller edge, after halving once more, still
            // covers side. Example: a 4000 by 3000 photo with side 1080 gives 3000/2 = 1500 ≥
            // 1080, so 2; then 3000/4 = 750 < 1080 stops, leaving 2.
            while (side > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= side) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(dataList.get(i), options);
            if (bitmap != null) {
                mBitmaps.add(bitmap);
            }
        }
        loadPhoto();
    }

    /**
     * Turns a URI into a file path: no scheme or the file scheme gives the URI path, and the
     * content scheme gives the DATA column of the first row. A null URI, another scheme or a query
     * with no row gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Captures the puzzle view as drawn, after clearHandling and a redraw, copies the cached
     * bitmap into a separate one and writes that copy as a .jpg file.
     */
    private void saveImg() {
        binding.puzzleView.clearHandling();
        binding.puzzleView.invalidate();
        binding.puzzleView.setDrawingCacheEnabled(true);
        binding.puzzleView.buildDrawingCache();
        Bitmap bitmap = binding.puzzleView.getDrawingCache();
        // The copy is made before destroyDrawingCache, which releases the cached bitmap.
        Bitmap shareBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        binding.puzzleView.destroyDrawingCache();
        if(shareBitmap != null){
            try {
                DownBitmap.saveBitmap2File(mContext, shareBitmap, null, ".jpg");
            } catch (IOException e) {
                // A failed write is told to the user.
                showToast("保存失败");
            }

        }
    }

    /**
     * Releases the banner loaded in initView and resets PrinterUtils.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();//销毁界面需要销毁banner调用
        AdUtils.INSTANCE.destroyBannerAd();
        PrinterUtils.reset();
    }
}
