/*
 * Handles a pick in the text-share list built by ShareHelper.showShareDialog, dismissing the
 * dialog first. Indexes 0 to 2 post text through UMSnsService to Tencent Weibo, Sina Weibo and
 * Renren. Index 3 opens a chooser for an email intent, and index 4 opens a chooser for any app
 * accepting plain text. Any other index only closes the dialog.
 */
package com.calnovo.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.umeng.api.sns.UMSnsService;

final class ShareTextItemClickListener implements AdapterView.OnItemClickListener {
	final GameDialog dialog;
	final String link;
	final Activity activity;
	final String title;
	final String description;
	
	ShareTextItemClickListener(GameDialog dialog, String link, Activity activity, String title, String description) {
		this.dialog = dialog;
		this.link = link;
		this.activity = activity;
		this.title = title;
		this.description = description;
	}
	
	public final void onItemClick(AdapterView baseAdapter, View view, int index,
			long id) {
		Activity host = this.activity;
		this.dialog.dismiss();

		switch (index) {
		case 0:// 腾讯微博
			// Title, description and link are joined only when the link has non-blank text;
			// otherwise an empty string is shared. For example, a link of two spaces trims to
			// empty and sends "". Cases 1 and 2 repeat this check.
			if (this.link != null && !this.link.trim().equals("")) {
				UMSnsService.shareToTenc(host, title + "\r\n"
						+ description + ",详情点击[" + link
						+ "]", null);
			} else {
				UMSnsService.shareToTenc(host, "", null);
			}
			break;
		case 1:// 新浪微博
			if (this.link != null && !this.link.trim().equals("")) {
				UMSnsService.shareToSina(host, title + "\r\n"
						+ description + ",详情点击[" + link
						+ "]", null);
			} else {
				UMSnsService.shareToSina(host, "", null);
			}
			break;
		case 2:// 人人网
			if (this.link != null && !this.link.trim().equals("")) {
				UMSnsService.shareToRenr(host, title + "\r\n"
						+ description + ",详情点击[" + link
						+ "]", null);
			} else {
				UMSnsService.shareToRenr(host, "", null);
			}
			break;
		case 3:// 邮件
			// 发送邮件
			try {
				Intent mailIntent = new Intent(Intent.ACTION_SEND);
				String[] froms = { "your_email@qq.com" };
				String[] tos = { "recipient@mail.example" };
				mailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
				mailIntent.putExtra(Intent.EXTRA_TEXT, title + "\r\n"
						+ description + "详情请点击:[" + link
						+ "]");
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
				// message/rfc822 narrows the chooser toward mail apps; a failure to start shows
				// the failure toast.
				mailIntent.setType("message/rfc822");
				host.startActivity(Intent
						.createChooser(mailIntent, "发送"));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(host, "发送失败,请重试！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 4:// 其他更多方式
			// Unlike the mail case, a failure here is only logged, with no toast.
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT,
						title);
				intent.putExtra(Intent.EXTRA_TEXT, title + "\r\n"
						+ description + "详情请点击:[" + link
						+ "]");
				host
						.startActivity(Intent.createChooser(intent,
								title));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
