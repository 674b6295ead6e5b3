/*
 * Holds eleven string fields describing one image: path, names, two type values, size, extension,
 * shooting time and address, and longitude and latitude as text. Each constructor and setter hands
 * its argument to Intrinsics.checkNotNullParameter before storing it, and the setters keep every
 * field mutable. The no-argument and masked constructors both funnel into the eleven-argument
 * constructor, which does all the assigning, so mask bit positions follow that constructor's
 * parameter order, not the field order.
 */
package com.dalverio.insurance.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import v8.Intrinsics;

public final class ImageData {
   private String imgExt;
   private String imgName;
   private String imgOrgName;
   private String imgPath;
   private String imgSize;
   private String imgType1;
   private String imgType2;
   /**
    * Coordinates are kept as plain strings; nothing here parses or range-checks them.
    */
   private String latitude;
   private String longitude;
   private String shootAddress;
   private String shootTime;

   public ImageData() {
      // 2047 is 2^11 − 1, so all eleven mask bits from 1 to 1024 are set and every null passed
      // here is swapped for an empty string; a new ImageData() therefore starts with "" in every
      // field rather than null.
      this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
   }

   /**
    * Parameter order, imgPath first and latitude last, differs from field order; reordering it
    * would also shift which mask bit clears which value in the masked constructor.
    */
   public ImageData(String imgPath, String imgName, String imgOrgName, String imgType1, String imgType2, String imgSize, String imgExt, String shootTime, String shootAddress, String longitude, String latitude) {
      Intrinsics.checkNotNullParameter(imgPath, "imgPath");
      Intrinsics.checkNotNullParameter(imgName, "imgName");
      Intrinsics.checkNotNullParameter(imgOrgName, "imgOrgName");
      Intrinsics.checkNotNullParameter(imgType1, "imgType1");
      Intrinsics.checkNotNullParameter(imgType2, "imgType2");
      Intrinsics.checkNotNullParameter(imgSize, "imgSize");
      Intrinsics.checkNotNullParameter(imgExt, "imgExt");
      Intrinsics.checkNotNullParameter(shootTime, "shootTime");
      Intrinsics.checkNotNullParameter(shootAddress, "shootAddress");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      this.imgPath = imgPath;
      this.imgName = imgName;
      this.imgOrgName = imgOrgName;
      this.imgType1 = imgType1;
      this.imgType2 = imgType2;
      this.imgSize = imgSize;
      this.imgExt = imgExt;
      this.shootTime = shootTime;
      this.shootAddress = shootAddress;
      this.longitude = longitude;
      this.latitude = latitude;
   }

   // Each bit set in mask replaces the matching parameter with an empty string.
   public ImageData(String imgPath, String imgName, String imgOrgName, String imgType1, String imgType2, String imgSize, String imgExt, String shootTime, String shootAddress, String longitude, String latitude, int mask, DefaultConstructorMarker marker) {
      // Bit 1 maps to imgPath and bit 1024 to latitude, doubling along the parameter list; e.g.
      // mask 6 (2 + 4) empties imgName and imgOrgName and keeps the rest. The latitude test is
      // written as == 0 with its branches swapped, which gives the same result. The marker
      // argument is never read.
      this((mask & 1) != 0 ? "" : imgPath, (mask & 2) != 0 ? "" : imgName, (mask & 4) != 0 ? "" : imgOrgName, (mask & 8) != 0 ? "" : imgType1,
            (mask & 16) != 0 ? "" : imgType2, (mask & 32) != 0 ? "" : imgSize, (mask & 64) != 0 ? "" : imgExt,
            (mask & 128) != 0 ? "" : shootTime, (mask & 256) != 0 ? "" : shootAddress, (mask & 512) != 0 ? "" : longitude,
            (mask & 1024) == 0 ? latitude : "");
   }

   /**
    * Getters hand back the stored String as it is; after the no-argument constructor that is an
    * empty string.
    */
   public final String getImgExt() {
      return this.imgExt;
   }

   public final String getImgName() {
      return this.imgName;
   }

   public final String getImgOrgName() {
      return this.imgOrgName;
   }

   public final String getImgPath() {
      return this.imgPath;
   }

   public final String getImgSize() {
      return this.imgSize;
   }

   public final String getImgType1() {
      return this.imgType1;
   }

   public final String getImgType2() {
      return this.imgType2;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final String getShootAddress() {
      return this.shootAddress;
   }

   public final String getShootTime() {
      return this.shootTime;
   }

   /**
    * Setters run the same check as the constructor but label it "<set-?>" instead of the field
    * name, and they let any field be replaced after construction, so code holding an ImageData can
    * see its values change.
    */
   public final void setImgExt(String imgExt) {
      Intrinsics.checkNotNullParameter(imgExt, "<set-?>");
      this.imgExt = imgExt;
   }

   public final void setImgName(String imgName) {
      Intrinsics.checkNotNullParameter(imgName, "<set-?>");
      this.imgName = imgName;
   }

   public final void setImgOrgName(String imgOrgName) {
      Intrinsics.checkNotNullParameter(imgOrgName, "<set-?>");
      this.imgOrgName = imgOrgName;
   }

   public final void setImgPath(String imgPath) {
      Intrinsics.checkNotNullParameter(imgPath, "<set-?>");
      this.imgPath = imgPath;
   }

   public final void setImgSize(String imgSize) {
      Intrinsics.checkNotNullParameter(imgSize, "<set-?>");
      this.imgSize = imgSize;
   }

   public final void setImgType1(String imgType1) {
      Intrinsics.checkNotNullParameter(imgType1, "<set-?>");
      this.imgType1 = imgType1;
   }

   public final void setImgType2(String imgType2) {
      Intrinsics.checkNotNullParameter(imgType2, "<set-?>");
      this.imgType2 = imgType2;
   }

   public final void setLatitude(String latitude) {
      Intrinsics.checkNotNullParameter(latitude, "<set-?>");
      this.latitude = latitude;
   }

   public final void setLongitude(String longitude) {
      Intrinsics.checkNotNullParameter(longitude, "<set-?>");
      this.longitude = longitude;
   }

   public final void setShootAddress(String shootAddress) {
      Intrinsics.checkNotNullParameter(shootAddress, "<set-?>");
      this.shootAddress = shootAddress;
   }

   public final void setShootTime(String shootTime) {
      Intrinsics.checkNotNullParameter(shootTime, "<set-?>");
      this.shootTime = shootTime;
   }
}
