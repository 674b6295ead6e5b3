/*
 * Draws a text-and-logo watermark onto a copy of a photo, saves the result as a JPEG file and
 * stamps EXIF metadata on it. drawWatermarkAndSave first fills in defaults for the parameters
 * flagged in defaultMask, then picks a layout by maxWidthOrHeight: style 1 writes an address line
 * above two columns of case details, style 2 writes the user, an area string and up to four
 * coordinates. Either style draws on a mutable copy and recycles the source bitmap. The saved file
 * then gets EXIF fields from writeExifData and is passed to the media scanner; the user code and
 * name are read from the userSP preferences in both steps.
 */
package com.dalverio.base.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public final class PhotoWatermarker {
    /**
     * Shared instance that callers pass as the watermarker argument; drawWatermarkAndSave is
     * static and reaches writeExifData only through that argument.
     */
    public static final PhotoWatermarker instance = new PhotoWatermarker();

    /**
     * 给图片添加水印并保存到指定路径
     *
     * @param bitmap           原始图片
     * @param fileName         目标文件名
     * @param fulAddress       地址
     * @param addTime          拍摄时间
     * @param enableWatermark  是否添加水印，默认true
     * @param maxWidthOrHeight 水印样式：1 或 2，默认1
     * @param loglngs          各地点经纬度
     * @param markType         影像类型
     * @param defaultMask      标记哪些参数使用默认值
     * @return true 保存成功
     */
    public static boolean drawWatermarkAndSave(PhotoWatermarker watermarker, Bitmap bitmap, String insuranceNo, String fileName, String fulAddress, String regionProvince, String regionCity,
                                               Date addTime, String remark, boolean enableWatermark, int maxWidthOrHeight, Collection loglngs, String areaStr, String operator,
                                               KeyValue markType, String applyBelongCode, String applyBelongName, String policyHolderName, String damagedReason, int defaultMask) {

        // 0. 未传入的参数取默认值
        if ((defaultMask & 0x100) != 0) {
            // Each set bit in defaultMask replaces one argument with its default, whatever value
            // the caller passed: a mask of 0x300 forces watermarking on with style 1, while a mask
            // of 0 keeps every argument as given.
            enableWatermark = true;
        }
        if ((defaultMask & 0x200) != 0) {
            maxWidthOrHeight = 1;
        }
        if ((defaultMask & 0x400) != 0) {
            loglngs = kotlin.collections.CollectionsKt.emptyList();
        }
        if ((defaultMask & 0x800) != 0) {
            areaStr = "";
        }
        if ((defaultMask & 0x1000) != 0) {
            // The operator string prefixes two lines of the left column and chooses the label of
            // the policy holder line.
            operator = "\u62cd\u6444";
        }
        if ((defaultMask & 0x4000) != 0) {
            applyBelongCode = "";
        }
        if ((defaultMask & 0x8000) != 0) {
            applyBelongName = "";
        }
        if ((defaultMask & 0x10000) != 0) {
            policyHolderName = "";
        }
        if ((defaultMask & 0x20000) != 0) {
            damagedReason = "";
        }

        // 1. 绘制带水印的图片
        Bitmap newBmp = bitmap;
        // Stays false when watermarking is off or the style is neither 1 nor 2; then the original
        // bitmap is saved unchanged, is not recycled and is not copied to the album.
        boolean watermarked = false;
        if (enableWatermark) {
            if (maxWidthOrHeight == 1) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // A Canvas can only draw on a mutable bitmap, so the drawing goes onto a mutable
                // copy and the source is recycled once the copy is finished.
                newBmp = bitmap.copy(bitmap.getConfig(), true);
                Canvas canvas = new Canvas(newBmp);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Text size is a fixed 30 px whatever the photo size, while the logo and paddings
                // scale with the image.
                paint.setTextSize(30.0F);
                paint.setColor(Color.BLACK);
                TextPaint textPaint = new TextPaint(paint);
                // The TextPaint takes over the anti-aliasing and size of paint and then switches
                // to white; paint itself stays in use for the background and the logo.
                textPaint.setColor(Color.WHITE);
                Bitmap logo = com.blankj.utilcode.util.ImageUtils.getBitmap(R.mipmap.water_logo2);
                // Style 1 sizes the logo from the image height: a 1200x1600 photo gives logoWidth
                // 200 and padding 40, and a 300x150 logo is drawn 100 px tall to keep its aspect
                // ratio. Integer division truncates each value.
                int logoWidth = height / 8;
                int logoHeight = logo.getHeight() * logoWidth / logo.getWidth();
                int padding = logoWidth / 5;

                // 地址
                String addressText = "\u5730\u5740\uff1a" + fulAddress;
                // Example: a width of 1200 leaves textAreaWidth 1000, so the address wraps at 920
                // px.
                int textAreaWidth = width - logoWidth;
                StaticLayout addressLayout = StaticLayout.Builder.obtain(addressText, 0, addressText.length(), textPaint, textAreaWidth - padding * 2)
                        .setLineSpacing(1.0F, 1.1F).build();

                // 左列：影像类型、人员、时间、经纬度
                String markTypeName = markType.getValue();
                // A missing user code or name becomes an empty string, so the line still shows the
                // separating dash.
                String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
                String userName = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_name");
                if (userName == null) {
                    userName = "";
                }
                String timeText = StringUtils.formatDate(addTime, "yyyy-MM-dd HH:mm:ss");
                // Four lines: the mark type's value, the operator-prefixed user code and name, the
                // operator-prefixed time, then regionCity and regionProvince in that order.
                String text1 = "\u5f71\u50cf\u7c7b\u578b\uff1a" + markTypeName + "\n" + operator + "\u4eba\u5458\uff1a" + userCode + "-" + userName + "\n"
                        + operator + "\u65f6\u95f4\uff1a" + timeText + "\n\u7ecf\u5ea6/\u7eac\u5ea6\uff1a" + regionCity + "/" + regionProvince;
                // The two columns share what is left after five paddings: (1000 - 5 * 40) / 2 =
                // 400 px each in the example.
                int columnWidth = (textAreaWidth - padding * 5) / 2;
                StaticLayout text1Layout = StaticLayout.Builder.obtain(text1, 0, text1.length(), textPaint, columnWidth)
                        .setLineSpacing(1.0F, 1.1F).build();

                // 右列：业务号、姓名、险种
                StringBuilder text2Builder = new StringBuilder();
                // The contains check is case-sensitive, so only numbers containing lowercase
                // "camera" are left out.
                if (insuranceNo.length() > 0 && !kotlin.text.StringsKt.contains(insuranceNo, "camera", false)) {
                    text2Builder.append("\u4e1a\u52a1\u53f7\uff1a" + insuranceNo);
                }
                if (policyHolderName.length() > 0) {
                    // Any operator other than the two compared here gets an empty label, so that
                    // line starts directly with the colon.
                    String holderLabel = "\u67e5\u52d8".equals(operator) ? "\u5206\u6237\u59d3\u540d"
                            : "\u9a8c\u6807".equals(operator) ? "\u6295\u4fdd\u4eba/\u88ab\u4fdd\u9669\u4eba" : "";
                    text2Builder.append("\n" + holderLabel + "\uff1a" + policyHolderName);
                }
                // The line is added only when both the code and the name are non-empty.
                if (applyBelongCode.length() > 0 && applyBelongName.length() > 0) {
                    text2Builder.append("\n\u9669\u79cd\u540d\u79f0\uff1a" + applyBelongCode + "-" + applyBelongName);
                }
                String text2 = text2Builder.toString();
                StaticLayout text2Layout = StaticLayout.Builder.obtain(text2, 0, text2.length(), textPaint, columnWidth)
                        .setLineSpacing(1.0F, 1.1F).build();

                // 半透明背景
                float paddingF = padding;
                // The background is tall enough for the address and the left column plus three
                // paddings: with an 80 px address, a 200 px column and padding 40 on a 1600 px
                // image, it spans y 1200 to 1560, inset one padding from the left, right and
                // bottom edges.
                float top = height - addressLayout.getHeight() - text1Layout.getHeight() - padding * 3;
                RectF background = new RectF(paddingF, top, width - padding, height - padding);
                // Alpha 89 makes the box a translucent black; the color is set back to opaque
                // black afterwards because drawBitmap applies the paint's alpha, and the logo
                // would otherwise come out translucent.
                paint.setColor(Color.argb(89, 0, 0, 0));
                canvas.drawRoundRect(background, 30.0F, 30.0F, paint);
                paint.setColor(Color.BLACK);

                // logo
                Rect logoSrc = new Rect(0, 0, logo.getWidth(), logo.getHeight());
                float logoLeft = 2 * paddingF;
                float logoBottomMargin = 3 * paddingF;
                float logoWidthF = logoWidth;
                // The logo sits two paddings from the left edge with its bottom three paddings
                // above the image bottom: x 80 to 280 and y 1380 to 1480 in the example.
                canvas.drawBitmap(logo, logoSrc, new RectF(logoLeft, height - logoHeight - logoBottomMargin, logoWidthF + logoLeft, height - logoBottomMargin), paint);

                // 文字
                canvas.save();
                // Text starts one padding to the right of the logo, which ends at 2 * padding +
                // logoWidth.
                float textLeft = 3.0F * paddingF + logoWidthF;
                float addressTop = height - addressLayout.getHeight();
                float doublePadding = 2.0F * paddingF;
                // The address block's bottom edge lies two paddings above the image bottom.
                canvas.translate(textLeft, addressTop - doublePadding);
                addressLayout.draw(canvas);
                canvas.restore();
                canvas.save();
                // The left column is placed directly above the address block.
                float text1Top = height - text1Layout.getHeight() - doublePadding - addressLayout.getHeight();
                canvas.translate(textLeft, text1Top);
                text1Layout.draw(canvas);
                canvas.restore();
                canvas.save();
                // The right column starts one padding after the left column; taking the smaller y
                // lines its top up with the left column when it is shorter, and when it is taller
                // it starts higher so its bottom meets the address block.
                canvas.translate(paddingF * 4.0F + logoWidthF + text1Layout.getWidth(),
                        Math.min(height - text2Layout.getHeight() - doublePadding - addressLayout.getHeight(), text1Top));
                text2Layout.draw(canvas);
                canvas.restore();
                // From here the bitmap passed in by the caller is recycled and must not be used
                // again; only the watermarked copy remains.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                watermarked = true;
            } else if (maxWidthOrHeight == 2) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                newBmp = bitmap.copy(bitmap.getConfig(), true);
                Canvas canvas = new Canvas(newBmp);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(30.0F);
                paint.setColor(Color.BLACK);
                TextPaint textPaint = new TextPaint(paint);
                textPaint.setColor(Color.WHITE);
                Bitmap logo = com.blankj.utilcode.util.ImageUtils.getBitmap(R.mipmap.water_logo2);
                // Style 2 sizes the logo from the image width instead of the height.
                int logoWidth = width / 8;
                int logoHeight = logo.getHeight() * logoWidth / logo.getWidth();
                int padding = logoWidth / 5;

                // 最多取前4个点的坐标
                StringBuffer coordinates = new StringBuffer();
                Iterator iterator = loglngs.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    // The next point is fetched before the index check, so when a fifth point
                    // exists it is read and then discarded; at most four points are written.
                    int nextIndex = index + 1;
                    LatLng point = (LatLng) iterator.next();
                    if (index == 4) {
                        break;
                    }
                    StringBuilder line = new StringBuilder();
                    // The first point is preceded by a heading line and always ends with a
                    // newline.
                    if (index == 0) {
                        line.append("\u70b9\u5750\u6807\uff1a\n");
                        line.append(point.longitude);
                        line.append("\uff0c");
                        line.append(point.latitude);
                        line.append("\n");
                    } else {
                        // Later points end with a newline unless they are the last point or the
                        // fourth; three points give the heading and three coordinate lines with no
                        // trailing newline, six points stop after the fourth.
                        boolean isLast = index == loglngs.size() - 1 || index == 3;
                        line.append(point.longitude);
                        line.append("\uff0c");
                        line.append(point.latitude);
                        if (!isLast) {
                            line.append("\n");
                        }
                    }
                    coordinates.append(line.toString());
                    index = nextIndex;
                }
                String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
                if (userCode == null) {
                    userCode = "";
                }
                String userName = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_name");
                if (userName == null) {
                    userName = "";
                }
                String text = "\u6838\u9a8c\u4eba\u5458\uff1a" + userCode + "-" + userName
                        + " \n\u52fe\u753b\u5730\u5757\u9762\u79ef\uff1a" + areaStr + "\n" + coordinates;
                // The layout width is the image width less the logo and two paddings.
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width - logoWidth - padding * 2)
                        .setLineSpacing(1.0F, 1.1F).build();

                // 半透明背景
                float paddingF = padding;
                // The background fits the single text layout plus three paddings.
                float top = height - layout.getHeight() - padding * 3;
                RectF background = new RectF(paddingF, top, width - padding, height - padding);
                paint.setColor(Color.argb(89, 0, 0, 0));
                canvas.drawRoundRect(background, 30.0F, 30.0F, paint);
                paint.setColor(Color.BLACK);

                // logo
                Rect logoSrc = new Rect(0, 0, logo.getWidth(), logo.getHeight());
                float logoLeft = 2 * paddingF;
                float logoBottomMargin = 3 * paddingF;
                float logoWidthF = logoWidth;
                canvas.drawBitmap(logo, logoSrc, new RectF(logoLeft, height - logoHeight - logoBottomMargin, logoWidthF + logoLeft, height - logoBottomMargin), paint);

                // 文字
                canvas.save();
                // The text block's bottom edge lies two paddings above the image bottom.
                canvas.translate(3.0F * paddingF + logoWidthF, height - layout.getHeight() - paddingF * 2.0F);
                layout.draw(canvas);
                canvas.restore();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                watermarked = true;
            }
        }
        // 2. 构建文件
        File file = SurveyFilePaths.getImageFile(insuranceNo, fileName);
        // 3. 保存到文件
        boolean success = com.blankj.utilcode.util.ImageUtils.save(
                newBmp,
                file,
                Bitmap.CompressFormat.JPEG,
                80,
                false
        );
        // newBmp is still usable here because the save above passed false for recycling; only a
        // watermarked copy is also saved to the album as JPEG.
        if (watermarked) {
            com.blankj.utilcode.util.ImageUtils.save2Album(newBmp, Bitmap.CompressFormat.JPEG);
        }
        // 4. 写入 EXIF 信息
        if (success) {
            // EXIF is written only once the file exists, and its failures are only logged, so the
            // return value reflects the file save alone.
            watermarker.writeExifData(file, addTime, regionProvince, regionCity, markType, remark, insuranceNo);
            // The media scan is requested after the EXIF fields have been written.
            com.blankj.utilcode.util.FileUtils.notifySystemToScan(file);
        }
        return success;
    }

    /**
     * Opens the saved JPEG with ExifInterface, sets Artist, GPS, ImageDescription,
     * DateTimeOriginal, Software and UserComment, then writes them back in a single saveAttributes
     * call.
     */
    @SuppressLint("RestrictedApi")
    public final void writeExifData(File file, Date time, String province, String city, KeyValue markType, String description, String insuranceNo) {
        try {
            androidx.exifinterface.media.ExifInterface exifWriter = new androidx.exifinterface.media.ExifInterface(file.getAbsolutePath());

            // 1. 添加复核人
            String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
            // A null user code leaves the Artist value as a dash followed by the insurance number.
            exifWriter.setAttribute(
                    "Artist",
                    (userCode == null ? "" : userCode) + "-" + insuranceNo
            );

            // 2. 添加 GPS 信息
            double lat = Double.parseDouble(province);
            // province is parsed as the latitude and city as the longitude; a null or non-numeric
            // value throws here, and since saveAttributes is then never reached, none of the
            // attributes are written.
            double lng = Double.parseDouble(city);
            exifWriter.setLatLong(lat, lng);

            // 3. 添加拍摄类型
            exifWriter.setAttribute(
                    "ImageDescription",
                    markType.getKey()
            );

            // 4. 添加拍摄时间
            String formattedTime = StringUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
            exifWriter.setAttribute(
                    "DateTimeOriginal",
                    formattedTime
            );

            // 5. 添加 Software (同样设置为拍摄时间)
            exifWriter.setAttribute(
                    "Software",
                    formattedTime
            );

            // 6. 添加备注
            exifWriter.setAttribute(
                    "UserComment",
                    description
            );

            // 执行写入
            exifWriter.saveAttributes();

        } catch (Exception e) {
            // IO and parse errors are logged and swallowed, so the caller is never told the
            // metadata is missing.
            com.blankj.utilcode.util.LogUtils.e(e);
        }
    }
}
