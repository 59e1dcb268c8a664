/*
 * Lets the rider rate a finished order: it loads the order's driver and car details and the list
 * of comment templates, shows the four tag labels of the template picked by the star rating, and
 * posts the rating. The rating picks a template by position, so rating n uses entry n-1. Which
 * tags are chosen is held twice: in the four boolean fields that drive the view styles, and in
 * each tag's selected flag inside that template. Changing the rating clears the tag styles and
 * toggles before the new labels are shown. Submitting reads the selected tag ids back from the
 * same template, builds a JSON body and, on success, raises the trip list's refresh flag and
 * closes with result code 1.
 */
package com.qualaro.rentcar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommentTemplateEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.OrderBaseEntity;
import com.qualaro.rentcar.fragment.stroke.StrokeItemFragment;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.BaseRatingBar;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddCommentActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_cap_name)
    TextView tvCapName;
    @BindView(R.id.iv_driver_face)
    SimpleDraweeView ivDriverFace;
    @BindView(R.id.Starsbar)
    BaseRatingBar Starsbar;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.et_content)
    TextView etContent;

    /**
     * Set only when the launch intent carries extras; it is handed back through setResult after a
     * successful submit.
     */
    private  Intent launchIntent;
    /**
     * Toggle state of the four tag views, flipped on each click and cleared by resetTags;
     * submitComment reads the tag models' own selected flags, not these.
     */
    private boolean oneSelected = false;
    private boolean twoSelected = false;
    private boolean threeSelected = false;
    private boolean fourSelected = false;

    /**
     * Order id from the launch extra "id"; it stays 0 without extras and is used both for the
     * detail request and as "oid" in the submit body.
     */
    private int orderId = 0;
    /**
     * Filled from the order detail response and passed as is to callPhone.
     */
    private String driverMobile = "";
    /**
     * Whole-star rating; the default 5 selects the fifth template (index 4) until the rating bar
     * reports a change.
     */
    private int starRating = 5;

    /**
     * Templates in server order, appended when the template request succeeds; position i is the
     * one used for a rating of i+1 stars.
     */
    private List<CommentTemplateEntity> commentTemplates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.addcomment_layout;
    }

    @Override
    protected void beforeViewInit() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_theme), 0);
    }

    @Override
    public void initViews() {
        tvTitle.setText("评价");
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvDriverPhone.setTypeface(font);

        if (getIntent().getExtras() != null) {
            launchIntent = getIntent();
            // Bundle.getInt returns 0 when the key is absent, which matches the field default.
            orderId = getIntent().getExtras().getInt("id");
        }
        Starsbar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The four toggles belong to the views, not to a template, so they are cleared
                // first; otherwise a selection would carry over onto another template's labels.
                resetTags();
                // The cast drops any fraction, so 3.5 becomes 3, and 3 then selects template index
                // 2.
                starRating = (int) rating;
                showTemplateTags();
            }
        });
    }

    @Override
    public void initEvents() {

        // Fetches the order detail for orderId to fill the driver and car header and the phone
        // number used by the call button.
        RetrofitClient.getInstance().getApiService().getBaseOrderDetail(orderId)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<CommonEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> response) throws Exception {

                        // When parsing yields null the header keeps its layout defaults and
                        // driverMobile stays empty.
                        OrderBaseEntity data = parseEntity(response, OrderBaseEntity.class, "");

                        if(data != null){
                            driverMobile = data.getDriver_mobile();
                            tvName.setText(data.getDriver_name());
                            if (!data.getDriver_pic_url().equals("")) {
                                Uri uri = Uri.parse("http://oss.example/img/" + data.getDriver_pic_url());
                                ivDriverFace.setImageURI(uri);
                            } else {
                                ivDriverFace.setImageURI(Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face));

                            }

                            tvCarNumber.setText(data.getCar_plate_number());
                            tvCapName.setText(data.getCar_describe());
                        }

                    }

                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });


        // Loads the rating templates; until this succeeds commentTemplates is empty, so tag clicks
        // return early and a submit finds no template.
        RetrofitClient.getInstance().getApiService().getCommentTemplate()
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber(this) {
                          @Override
                          protected void onSuccess(BaseEntity response) throws Exception {
                              List<CommentTemplateEntity> tmp = parseList(response, CommentTemplateEntity.class);
                              for (int i = 0; i < tmp.size(); i++) {
                                  commentTemplates.add(tmp.get(i));
                              }
                              // Labels can only be filled after the templates arrive, so they are
                              // refreshed here for the current rating, with no tag selected.
                              resetTags();
                              showTemplateTags();
                          }

                          @Override
                          protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                              showNetworkError(isNetworkError);
                          }
                      }

                );

    }

    // Shows the tag names of the template for the current star rating
    private void showTemplateTags() {
        // Maps the rating to a list position: 1 star to 0, 5 stars to 4, and 0 stars also to 0.
        int templateIndex = 0;
        if(starRating > 0){
            templateIndex = starRating - 1;
        }else{
            templateIndex = 0;
        }

        if (commentTemplates != null) {

            // Only the entry at templateIndex sets labels, so when the list has fewer than
            // templateIndex + 1 entries the labels keep their earlier text.
            for (int i=0; i<commentTemplates.size();i++){
                if(i == templateIndex){

                    // Reads tags 0 to 3 by position, so the template must hold at least four tags
                    // or get throws.
                    tvOne.setText(commentTemplates.get(templateIndex).getExt_param1().get(0).getTag_name());
                    tvTwo.setText(commentTemplates.get(templateIndex).getExt_param1().get(1).getTag_name());
                    tvThree.setText(commentTemplates.get(templateIndex).getExt_param1().get(2).getTag_name());
                    tvFour.setText(commentTemplates.get(templateIndex).getExt_param1().get(3).getTag_name());
                }else{
                    // For every other position this clears the flags of the template at
                    // templateIndex itself, so with two or more templates the shown template
                    // starts with no tag flagged, matching the cleared views.
                    for(int j = 0;j < commentTemplates.get(templateIndex).getExt_param1().size();j++){
                        commentTemplates.get(templateIndex).getExt_param1().get(j).setIs_seleted(false);
                    }
                }
            }

        }

    }



    // Resets all four tags to unselected: their style and their toggle state
    @SuppressLint("NewApi")
    private void resetTags() {
        // Only the view styles and the four booleans are reset here; the tag models' flags are
        // cleared in showTemplateTags.
        oneSelected = twoSelected = threeSelected = fourSelected = false;
        tvOne.setTextColor(getResources().getColor(R.color.gray));
        tvOne.setBackground(getResources().getDrawable(R.drawable.text_solid_border_gray));
        tvTwo.setTextColor(getResources().getColor(R.color.gray));
        tvTwo.setBackground(getResources().getDrawable(R.drawable.text_solid_border_gray));
        tvThree.setTextColor(getResources().getColor(R.color.gray));
        tvThree.setBackground(getResources().getDrawable(R.drawable.text_solid_border_gray));
        tvFour.setTextColor(getResources().getColor(R.color.gray));
        tvFour.setBackground(getResources().getDrawable(R.drawable.text_solid_border_gray));
    }


    /**
     * Bound to seven views; each tag click flips its own toggle and passes that tag's position 0
     * to 3 in the current template.
     */
    @OnClick({R.id.ll_back, R.id.tv_driver_phone, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_driver_phone:
                callPhone(driverMobile);
                break;

            case R.id.tv_one:
                oneSelected = !oneSelected;
                setTagSelected(tvOne, oneSelected, 0);
                break;

            case R.id.tv_two:
                twoSelected = !twoSelected;
                setTagSelected(tvTwo, twoSelected, 1);
                break;

            case R.id.tv_three:
                threeSelected = !threeSelected;
                setTagSelected(tvThree, threeSelected, 2);
                break;

            case R.id.tv_four:
                fourSelected = !fourSelected;
                setTagSelected(tvFour, fourSelected, 3);
                break;

            case R.id.tv_commit:
               submitComment();
                break;

        }
    }


    /**
     * Reads the selected tag ids of the template for the current rating, checks that a template
     * and at least one tag were found, then posts oid, tid, ids, star and content as a JSON body;
     * for example a 3-star rating uses template index 2, and selected tags 7 and 9 give ids "7,9".
     */
    private void submitComment() {
        int templateIndex = 0;
        int templateId = 0;
        int star = 0;
        String idStr = "";
        List<Integer> tagIds = new ArrayList<>();

        // Without the template of this rating (not loaded yet, or fewer templates than stars) the
        // template id stays 0.
        if (commentTemplates != null && Math.max(starRating, 1) <= commentTemplates.size()) {

            // Uses the same star-to-index mapping as showTemplateTags, so the tags read here
            // belong to the template shown on screen.
            if(starRating > 0){
                templateIndex = starRating - 1;
            }else{
                templateIndex = 0;
            }

            List<CommentTemplateEntity.ExtParam1Bean>  exts = commentTemplates.get(templateIndex).getExt_param1();
            for (int i=0;i<exts.size();i++){
                if(exts.get(i).isIs_seleted()){
                    // Builds a comma-terminated list, for example "7,9," for two selected tags,
                    // trimmed below.
                    idStr += exts.get(i).getId() + ",";
                }
            }

            // idStr starts as the "" literal and is only replaced by concatenation, so this
            // reference test is true exactly when some id was appended; the trailing comma is then
            // cut, giving "7,9".
            if(idStr != ""){
                idStr = idStr.substring(0,idStr.length() - 1);
            }

            templateId = commentTemplates.get(templateIndex).getId();
            // The star sent is the template's own star value, not starRating.
            star = commentTemplates.get(templateIndex).getStar();

        }

        // templateId stays 0 when the lookup above was skipped, so the first toast asks for a
        // rating; otherwise an empty id list makes the second toast ask for a tag.
        if(templateId == 0){
            ToastUtils.showToast(this, "选择评分！");
        }else if(idStr == ""){
            ToastUtils.showToast(this, "要选择标签哦！");
        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("oid", orderId);
            map.put("tid", templateId);
            map.put("ids", idStr);
            map.put("star", star);
            map.put("content", etContent.getText().toString());

            // JSONObject writes the numeric entries as numbers and the id list and content as
            // strings.
            String requestJson = new JSONObject(map).toString();

            RetrofitClient.getInstance().getApiService().submitComment(createRequestBody(requestJson))
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> response) throws Exception {

                            // Status 1 marks success: the static StrokeItemFragment.needRefresh
                            // flag is raised and the screen returns result code 1 with
                            // launchIntent; any other status shows the response's inner data as
                            // the message.
                            if (response.getData().getStatus() == 1) {
                                ToastUtils.showToast(AddCommentActivity.this, "评价成功");
                                StrokeItemFragment.needRefresh = true;
                                setResult(1, launchIntent);
                                finish();

                            } else {
                                ToastUtils.showToast(AddCommentActivity.this, response.getData().getData().toString());
                            }
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            showNetworkError(isNetworkError);
                        }
                    });
        }
    }



    /**
     * 设置标签选中是否效果
     * @param tag
     * @param isCheck
     */
    @SuppressLint("NewApi")
    private void setTagSelected(TextView tag, boolean isCheck, int key) {
        // Same star-to-position mapping as showTemplateTags and submitComment, so the flag set
        // here is the one submitComment reads.
        int templateIndex = 0;
        if(starRating > 0){
            templateIndex = starRating - 1;
        }else{
            templateIndex = 0;
        }
        // Before the templates arrive (or past their count) a tag has nothing to mark.
        if (templateIndex >= commentTemplates.size()) {
            return;
        }
        // Checked tags get the yellow border style and their model flag set; unchecked ones go
        // back to the gray style used by resetTags and clear the flag.
        if (isCheck) {
            tag.setTextColor(getResources().getColor(R.color.color_xx));
            tag.setBackground(getResources().getDrawable(R.drawable.text_solid_border_yello));

            // Throws if the template for the current rating has no tag at the index given by key.
            commentTemplates.get(templateIndex).getExt_param1().get(key).setIs_seleted(true);
        } else {
            tag.setTextColor(getResources().getColor(R.color.gray));
            tag.setBackground(getResources().getDrawable(R.drawable.text_solid_border_gray));

            commentTemplates.get(templateIndex).getExt_param1().get(key).setIs_seleted(false);
        }
    }

}
