/*
 * Pairs a left and a right photo, each with an id and a value, plus a shape for the left one only.
 * Unlike most neighbouring models, these fields have no initializer, so they start as null. The
 * class is not Serializable.
 */
package com.qh.half.model;

public class RecommendPhotoData {
	public String left_photo_id;
	public String right_photo_id;
	public String left_photo;
	public String right_photo;
	public String left_photo_shape;
	
	public String getRight_photo_id() {
		return right_photo_id;
	}
	public void setRight_photo_id(String right_photo_id) {
		this.right_photo_id = right_photo_id;
	}
	public String getLeft_photo() {
		return left_photo;
	}
	public void setLeft_photo(String left_photo) {
		this.left_photo = left_photo;
	}
	public String getRight_photo() {
		return right_photo;
	}
	public void setRight_photo(String right_photo) {
		this.right_photo = right_photo;
	}
	public String getLeft_photo_id() {
		return left_photo_id;
	}
	public void setLeft_photo_id(String left_photo_id) {
		this.left_photo_id = left_photo_id;
	}
	public String getLeft_photo_shape() {
		return left_photo_shape;
	}
	public void setLeft_photo_shape(String left_photo_shape) {
		this.left_photo_shape = left_photo_shape;
	}
	
	
	
}
