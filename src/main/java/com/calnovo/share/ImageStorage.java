/*
 * Saves PNG images under a GameScrren folder at the root of external storage. A static block runs
 * once at class load: it checks whether storage is mounted, records the root and creates the
 * folder. copyToGallery copies an existing file into a per-game subfolder. saveImageBytes writes a
 * byte array into the folder itself. Both return the target path.
 */
package com.calnovo.share;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageStorage {

	private static boolean mounted = false;// 储存卡是否可用
	/**
	 * Ends with a slash when set; stays empty when storage is not mounted, which makes every path
	 * relative.
	 */
	private static String storageRoot = "";// 储存卡根目录

	static {
		mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (mounted) {
			// 获得储存卡的根目录
			storageRoot = Environment.getExternalStorageDirectory() + "/";

			File file = new File(storageRoot + "GameScrren");
			if (!file.exists()) {
				file.mkdir();
			}

		}
	}

	/**
	 * Copies originPath to GameScrren/gameName/modelName.png and returns that path. A failed copy
	 * throws, so the caller does not take a partial file.
	 */
	public static String copyToGallery(String originPath, String gameName,
			String modelName) {

		final String rootDir = storageRoot + "GameScrren";
		final String gameDir = storageRoot + "GameScrren/" + gameName;
		// E.g. gameName chess and modelName king give <root>GameScrren/chess/king.png.
		final String modelPicPath = gameDir + "/" + modelName + ".png";

		InputStream inStream = null;
		FileOutputStream fileOutputStream = null;

		try {

			// 新建目录
			File root = new File(rootDir);
			if (!root.exists()) {
				root.mkdir();
			}

			File gameFolder = new File(gameDir);
			if (!gameFolder.exists()) {
				gameFolder.mkdir();
			}

			File modelFile = new File(modelPicPath);
			if (!modelFile.exists()) {
				modelFile.createNewFile();
			}

			File originFile = new File(originPath);
			// When originPath is missing, the empty file created above is kept and its path is
			// still returned.
			if (originFile.exists()) {

				int byteRead = 0;

				inStream = new FileInputStream(originPath); // 读入原文件
				// Opened without append, so any earlier content of the target is replaced.
				fileOutputStream = new FileOutputStream(modelPicPath);

				byte[] buffer = new byte[1024];

				while ((byteRead = inStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, byteRead);
				}

			}

		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			// Wrapped unchecked so callers need not declare it; the streams are still closed
			// below.
			throw new IllegalStateException(e);
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return modelPicPath;
	}

	public static String saveImageBytes(String modelName, byte[] imgBytes) {

		String rootDir = storageRoot + "GameScrren";
		final String modelPicPath = rootDir + "/" + modelName + ".png";

		FileOutputStream fileOutputStream = null;

		try {

			// 新建目录
			File root = new File(rootDir);
			if (!root.exists()) {
				root.mkdir();
			}

			File modelFile = new File(modelPicPath);
			if (!modelFile.exists()) {
				modelFile.createNewFile();
			}

			fileOutputStream = new FileOutputStream(modelPicPath);

			fileOutputStream.write(imgBytes);
			fileOutputStream.flush();

		} catch (Exception e) {
			// Failures are only printed, and the path below is returned whether or not the bytes
			// were written.
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return modelPicPath;
	}

	public static boolean isMounted() {
		return mounted;
	}

}
