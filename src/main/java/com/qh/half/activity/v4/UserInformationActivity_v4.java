/*
 * Lets the user edit their display name, gender and head photo, then upload them in one request.
 * onCreate fills the views from the intent extras "str_name", "str_sex" and "str_url". A new photo
 * arrives through shared-preference flags that the album dialog and the crop step set. onResume
 * reads those flags, compresses the image to a fixed file and may start the system crop. Once a
 * cropped file exists, it shows the file and records it in photoPath. saveInfo sends the name,
 * gender code and photo to the server. The gender dialog listeners and the JSON callback receive
 * this activity, which is why headImage and sexText are public.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import unnamed.FemaleClickListener;
import unnamed.GenderCancelClickListener;
import unnamed.MaleClickListener;
import unnamed.UserInformationJsonCallback;

public class UserInformationActivity_v4 extends Activity implements View.OnClickListener {
    public Context context = this;
    InitUserCenterAlbums albums;
    /**
     * Stays null until a cropped photo has been shown in onResume; saveInfo uses it only as a flag
     * and uploads the fixed crop file path.
     */
    String photoPath = null;
    String userName = "", sex = "", headUrl = "";
    public RoundImageView headImage;
    public TextView sexText;
    EditText nameEdit;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人信息修改页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人信息修改页面");
        MobclickAgent.onResume(this);
        // Runs on every resume, before any of the photo flags are read.
        Utils.checkHalfPath(context);
        // Handle a photo picked from the album or taken with the camera, then crop it
        if (!SM.spLoadString(context, "search_result").equals("no_value")) {
            if (albums != null) {
                SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
                if (SM.spLoadBoolean(context, "need_crop")) SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 300, 1.0, 0);
            }
        }
        // The camera path writes straight to the take-photo file, so the file is compressed in
        // place instead of being copied.
        if (SM.spLoadBoolean(context, "take_photo_for_system") && new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
            if (albums != null) {
                SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
                if (SM.spLoadBoolean(context, "need_crop")) SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 300, 1.0, 0);
            }
        }
        // Only a set need_crop flag together with an existing crop file counts as a finished crop;
        // clearing the flag afterwards stops the same file from being applied again on the next
        // resume.
        if (SM.spLoadBoolean(context, "need_crop") && new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
            ImageLoadUtil.show(context, "/sdcard/yiban/images/pic_crop.jpg", headImage);
            photoPath = "/sdcard/yiban/images/pic_crop.jpg";
            SM.spSaveString(context, "user_head", "/sdcard/yiban/images/pic_crop.jpg");
            SM.spSaveBoolean(context, "need_crop", false);
        }
        // Both flags are reset unconditionally so one pick is handled only once, even when it was
        // not cropped.
        SM.spSaveString(context, "search_result", "no_value");
        SM.spSaveBoolean(context, "take_photo_for_system", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information_v4);
        userName = getIntent().getStringExtra("str_name").trim();
        sex = getIntent().getStringExtra("str_sex");
        headUrl = getIntent().getStringExtra("str_url");
        headImage = (RoundImageView) findViewById(R.id.img_head);
        sexText = (TextView) findViewById(R.id.txt_sex);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        ImageLoadUtil.show(context, headUrl, headImage);
        nameEdit.setText(userName);
        // Puts the cursor after the prefilled name; skipped for an empty name.
        if (userName != null && userName.length() > 0) nameEdit.setSelection(nameEdit.getText().length());
        // Only the code "1" shows the male label, and every other value, including an empty
        // string, shows the female label; saveInfo maps the label back the same way.
        if (sex.equals("1")) sexText.setText("男");
        else sexText.setText("女");
        albums = new InitUserCenterAlbums(context, true, null, null);
    }

    /**
     * Builds a bottom-anchored gender chooser. Each option's listener gets both this activity and
     * the dialog, so it can update sexText and dismiss the dialog.
     */
    private void showSexDialog() {
        final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // An empty ColorDrawable replaces the default window background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_sex_choose, null);
        TextView male = (TextView) view.findViewById(R.id.txt_boy);
        TextView female= (TextView) view.findViewById(R.id.txt_girl);
        TextView cancel= (TextView) view.findViewById(R.id.txt_cancel);
        male.setOnClickListener(new MaleClickListener(this, dialog));
        female.setOnClickListener(new FemaleClickListener(this, dialog));
        cancel.setOnClickListener(new GenderCancelClickListener(this, dialog));

        window.setContentView(view);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
        dialog.setCancelable(true);
        // The title divider is looked up by its framework id name and made transparent; a lookup
        // failure is only logged, and the dialog is shown anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(dividerId);
                if (divider != null) divider.setBackgroundColor(Color.parseColor("#00000000"));
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        dialog.show();
    }

    public void saveInfo() {
        String name = nameEdit.getText().toString().trim();
        String sexCode = "";
        // The gender code is derived from the visible label, not from the original extra: the male
        // label gives "1", and anything else gives "0".
        if (sexText.getText().toString().trim().equals("男")) sexCode = "1";
        else sexCode = "0";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        // The photo field carries a File only after a crop was applied; otherwise an empty string
        // is sent so the key is always present.
        if (photoPath != null) params.put("photo", new File("/sdcard/yiban/images/pic_crop.jpg"));
        else params.put("photo", "");
        params.put("id", Utils.get_user_id(this));
        params.put("name", name);
        params.put("sex", sexCode);
        new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_up_userdata_android, new UserInformationJsonCallback(this), 1).asyncJson(params, true);
    }

    @Override
    public void onClick(View v) {
        // Every branch except back hides the keyboard before acting; back also finishes the
        // activity.
        switch (v.getId()) {
            case R.id.txt_back:
                SM.goneKeyboard(headImage);
                finish();
                break;
            case R.id.img_head:
                SM.goneKeyboard(headImage);
                // The album chooser opens from the head image; its result comes back through the
                // preference flags handled in onResume.
                if (albums != null) {
                    albums.dialogWithAlbums(null, true);
                }
                break;
            case R.id.img_save:
                SM.goneKeyboard(headImage);
                saveInfo();
                break;
            case R.id.layout_sex:
                SM.goneKeyboard(headImage);
                showSexDialog();
                break;
        }
    }
}
