/*
 * Collects feedback text, an optional contact string and up to three uploaded images, then posts
 * them as one JSON request. Adding an image runs a chain: a storage permission check, a
 * single-photo picker, a square crop into the cache directory, an upload token fetch when none is
 * stored, and an upload whose resulting URL is appended to selectedImages. FeedbackChipsAdapter is
 * given that same list, so each add or remove is followed by notifyDataSetChanged. Submitting is
 * gated by hasFeedbackContent, and the screen finishes after a successful reply.
 */
package com.velbetix.openplayer.activity.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.soundcloud.android.crop.Crop;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.AppConfig;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.view.FeedbackChipsAdapter;
import com.velbetix.openplayer.http.entity.FeedbackBean;
import com.velbetix.openplayer.http.entity.UploadTokenBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {
	@Nullable
	@BindView(R.id.lly_add_image)
	LinearLayout llyAddImage;
	@Nullable
	@BindView(R.id.et_feedback)
	EditText etFeedback;
	@Nullable
	@BindView(R.id.et_contact_information)
	EditText etContactInformation;
	@Nullable
	@BindView(R.id.btn_add_image)
	ImageView btnAddImage;
	@Nullable
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	// /////////////////////////////////////////////////////////////////////////
	// Variables
	// /////////////////////////////////////////////////////////////////////////
	private RecyclerView.LayoutManager layoutManager;
	/**
	 * Photos per picker launch; the crop step reads only the first returned path.
	 */
	private static final int SINGLE_PICK_COUNT = 1;
	private static final int MAX_IMAGE_COUNT = 3;
	/**
	 * Holds uploaded image URLs, not local paths. The adapter is built on this same list instance.
	 */
	private ArrayList<String> selectedImages = new ArrayList<>(MAX_IMAGE_COUNT);
	private FeedbackChipsAdapter imageAdapter;
	private String uploadedImageUrl;
	/**
	 * The crop output file, set when the crop starts and read back when its result arrives, so it
	 * must persist between the two activity results.
	 */
	private String currentImagePath;

	// /////////////////////////////////////////////////////////////////////////
	// Override Methods
	// /////////////////////////////////////////////////////////////////////////
	@Override
	protected void initData(@Nullable Bundle savedInstanceState)  {
		setMidLayout(R.layout.act_feedback);
		setTitleText(getString(R.string.feedback_advise));
		setTitleRightText(getString(R.string.submit));
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// The adapter receives selectedImages itself, so later changes to that list appear after
		// notifyDataSetChanged without passing in a new list.
		imageAdapter = new FeedbackChipsAdapter(this, selectedImages);
		recyclerView.setAdapter(imageAdapter);
	}

	@Override
	@Optional
	@OnClick({ R.id.fly_title_right, R.id.lly_add_image })
	public void onClick(View v) {
		// super.onClick runs first for every tap. The title-right button submits only when there
		// is text or at least one image, and the add-image row starts the pick chain.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.fly_title_right:
				if (hasFeedbackContent()) {
					submitFeedback();
				}
				break;
			case R.id.lly_add_image:
				pickImages();
				break;
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// Methods
	// /////////////////////////////////////////////////////////////////////////

	private void submitFeedback() {
		JSONObject feedback = new JSONObject();

		feedback.put("content", etFeedback.getText().toString().trim());
		// The version string joins name and code, so name 2.1.0 and code 37 give 2.1.0.37.
		feedback.put("app_version", CommUtil.getVersionName() + "." + CommUtil.getVersionCode());
		feedback.put("os", "Android");
		feedback.put("os_version", DeviceUtil.getOsVersion());
		feedback.put("device_model", DeviceUtil.getDeviceModel());
		// The image URLs are copied into an array for the images key. With no images, this sends
		// an empty array rather than leaving the key out.
		int size = selectedImages.size();
		String[] selectedImageArray = new String[size];
		if (size > 0) {
			for (int i = 0 ; i < size; i++) {
				selectedImageArray[i] = selectedImages.get(i);
			}
		}
		feedback.put("images", selectedImageArray);
		feedback.put("contact", etContactInformation.getText().toString()
				.trim());
		// The request runs on the io scheduler and its result is delivered on the main thread,
		// where onSuccess shows a snackbar and closes the screen after a delay.
		NetTask.getService(true).sendFeedback(feedback)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<FeedbackBean>(this){

			@Override
			protected void onSuccess(FeedbackBean feedbackBean) {
				showSnackbar("感谢你的反馈");
				finishDelayed();
			}
		});
	}

	/**
	 * Text is trimmed first, so whitespace-only feedback counts as empty. One uploaded image is
	 * enough on its own to allow submission.
	 */
	private boolean hasFeedbackContent() {
		return !TextUtils.isEmpty(etFeedback.getText().toString().trim())
				|| selectedImages.size() != 0;

	}

	private void pickImages() {
		int permissionCheck = ContextCompat
				.checkSelfPermission(this,
						Manifest.permission.READ_EXTERNAL_STORAGE);
		// Both branches request READ_EXTERNAL_STORAGE with request code 3; the picker opens here
		// only when the permission is already granted.
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat
					.shouldShowRequestPermissionRationale(
							this,
							Manifest.permission.READ_EXTERNAL_STORAGE)) {
				ActivityCompat.requestPermissions(
						this,
						new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
						3);
			} else {
				ActivityCompat.requestPermissions(
						this,
						new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
						3);
			}
		} else {
			launchPhotoPicker();
		}

	}

	private void launchPhotoPicker() {
		// One photo per launch, with the camera offered, GIFs hidden and preview off. Its result
		// returns to onActivityResult under PhotoPicker.REQUEST_CODE.
		PhotoPicker.builder().setPhotoCount(SINGLE_PICK_COUNT)
				.setShowCamera(true).setShowGif(false).setPreviewEnabled(false).start(this, PhotoPicker.REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. The picker result starts the crop, and the crop
		// result starts the upload.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PhotoPicker.REQUEST_CODE) {
				if (data != null) {
					ArrayList<String> arrayList = data
							.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
					Uri picUri = Uri.fromFile(new File(arrayList.get(0)));
					// Naming by timestamp keeps each crop output distinct; for example, a clock
					// reading of 1234 gives 1234.png in the cache directory.
					currentImagePath = DeviceUtil.getCacheDirPath() + File.separator
							+ System.currentTimeMillis() + ".png";
					Uri destination = Uri.fromFile(new File(currentImagePath));
					Crop.of(picUri, destination).asSquare().start(this);
				}
			} else if (requestCode == Crop.REQUEST_CROP) {
				// When AppConfig holds no upload token yet, one is fetched first. Its uptoken and
				// host are saved before uploadImage runs, because uploadImage reads them back.
				if (TextUtils.isEmpty(AppConfig.getUploadToken())) {
					NetTask.getService(false).getUploadToken()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<UploadTokenBean>(this){
						@Override
						protected void onSuccess(UploadTokenBean uploadTokenBean) {
							AppConfig.setUploadToken(uploadTokenBean.uptoken);
							AppConfig.setUploadHost(uploadTokenBean.host);
							uploadImage(currentImagePath);
						}
					});
				} else {
					uploadImage(currentImagePath);
				}
			}
		}
	}

	private void uploadImage(String path) {
		// The remote key also uses the clock, so a reading of 1234 yields
		// openplayer/images/1234.png.
		String key = "openplayer/images/" + System.currentTimeMillis()
				+ ".png";
		File upFile = new File(path);
		showLoading();
		UploadManager manager = new UploadManager();
		manager.put(upFile, key, AppConfig.getUploadToken(),
				new UpCompletionHandler() {
					@Override
					public void complete(String key,
							ResponseInfo info, org.json.JSONObject res) {
						if (info.isOK()) {
							recyclerView.setVisibility(View.VISIBLE);
							// The public URL is the stored upload host, a separator and the key
							// passed to the handler. This URL, not the local file, is what
							// submitFeedback sends.
							uploadedImageUrl = AppConfig.getUploadHost()
									+ File.separator + key;
							selectedImages.add(uploadedImageUrl);
							// With MAX_IMAGE_COUNT at 3, the third successful upload hides the add
							// row; with fewer images it stays visible.
							if (selectedImages.size() >= MAX_IMAGE_COUNT) {
								llyAddImage
										.setVisibility(View.GONE);
							} else {
								llyAddImage
										.setVisibility(View.VISIBLE);
							}
							imageAdapter
									.notifyDataSetChanged();
						} else {
							// On failure nothing is added to selectedImages; the key, response
							// info and body go to the debug log. The loading indicator is
							// dismissed on both paths.
							showSnackbar("上传图片失败");
							LogUtil.debug(
									"七牛:key:" + key + ","
											+ "\r\ninfo:" + info
											+ "\r\nresponse:"
											+ res);
						}
						dismissLoading();
					}
				}, null);
	}

	/**
	 * Removes an entry by index from the shared list and refreshes the adapter. It does not show
	 * the add row again; showAddImageButton does that separately.
	 */
	public void removeImage(int position) {
		selectedImages.remove(position);
		imageAdapter.notifyDataSetChanged();
	}

	public void showAddImageButton() {
		// Posted through runOnUiThread, so this can be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				llyAddImage.setVisibility(View.VISIBLE);
			}
		});
	}
}
