/*
 * Shows a file stored under Constants.FILEPATH and shares it to WeChat. initView reads the
 * "fileName" and "title" extras and calls init. init embeds a TbsReaderView in rl_root and asks
 * it, by file extension, whether it can open the file. If it can, the file opens there; otherwise
 * the PDFView loads the same path and rl_root is hidden.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

import java.io.File;
import java.util.HashMap;

public class PaymentDetailActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
	@Bind(R.id.rl_root)
	RelativeLayout rl_root;
	@Bind(R.id.pdfView)
	PDFView pdfView;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.iv_share)
	ImageView iv_share;

	String fileName = "";
	/**
	 * True only once the embedded reader has accepted the file type. onClick reads it to choose
	 * whether rl_root opens QbSdk's file reader.
	 */
	boolean result = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_payment_detail);
	}

	@Override
	public void onNetChanged(boolean beforeIsConnect, boolean currentIsConnect) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		fileName = getIntent().getStringExtra("fileName");

		if (StringUtil.isNotEmpty(getIntent().getStringExtra("title"))) {
			tv_title.setText(getIntent().getStringExtra("title"));
			iv_share.setVisibility(View.VISIBLE);
		} else iv_share.setVisibility(View.VISIBLE);

		init();

	}

	/*文件阅读准备*/
	TbsReaderView mTbsReaderView;

	public void init() {
		mTbsReaderView = new TbsReaderView(this, this);
		rl_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));//加入文件阅读器
		Bundle bundle = new Bundle();
		// The path is FILEPATH and fileName joined directly, the same string used by the PDF
		// fallback, the external reader and the share.
		bundle.putString("filePath", Constants.FILEPATH + fileName);  // 要阅读文件的路径
		bundle.putString("tempPath", Constants.FILEPATH);//临时目录
		result = mTbsReaderView.preOpen(getFileType(fileName), false);
		if (result) {
			mTbsReaderView.openFile(bundle);
		} else {
			pdfView.fromFile(new File(Constants.FILEPATH + fileName)).defaultPage(0).load();
			pdfView.setVisibility(View.VISIBLE);
			rl_root.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the text after the last dot, or "" when the name is empty or has no dot; e.g.
	 * "a.b.pdf" gives "pdf", and "report." gives "".
	 */
	private String getFileType(String paramString) {
		String str = "";
		if (StringUtil.isEmpty(paramString)) {
			return str;
		}
		int i = paramString.lastIndexOf('.');
		if (i <= -1) {
			return str;
		}
		str = paramString.substring(i + 1);
		return str;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mTbsReaderView is still null if init never ran, hence the check before stopping the
		// reader.
		if (mTbsReaderView != null) {
			mTbsReaderView.onStop();
		}
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusColor(getResources().getColor(R.color.color_title));
	}

	@OnClick({R.id.tv_back, R.id.rl_root, R.id.iv_share})
	@Override
	public void onClick(View v) {
		// Drops the click when UIManager.isFastDoubleClick reports one, in addition to the
		// binder's debouncing.
		if (UIManager.isFastDoubleClick()) return;
		switch (v.getId()) {
			case R.id.tv_back:
				hideKeyboard();
				finish();
				break;
			case R.id.iv_share:
				share();
				break;
			case R.id.rl_root:
				if (!result) {
					HashMap<String, String> param = new HashMap<>();
					param.put("style", "1");//1清爽风格,2简约风格
					param.put("local", "false");
					QbSdk.openFileReader(context, Constants.FILEPATH + fileName, param, null);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCallBackAction(Integer integer, Object o, Object o1) {

	}

	/**
	 * Builds a WeChat file message for the stored file with a 10 MB length limit, titled with the
	 * file name, and sends it to a chat session. The current time in milliseconds tags the request
	 * as its transaction.
	 */
	private void share() {
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");// AppId
		api.registerApp("YOUR_WECHAT_APP_ID");

		WXFileObject file = new WXFileObject();
		file.setContentLengthLimit(1024 * 1024 * 10);//单位字节（限制 10 M）
		file.setFilePath(Constants.FILEPATH + fileName);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = file;

		msg.title = fileName;//文件名

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
