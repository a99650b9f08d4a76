/*
 * Plain holder for one row of the category, subcategory or status table, with public fields and
 * getters. Each constructor fills only the fields of its row type, and the rest stay null.
 */
package in.dorlaro.whatsappstatus.bean;

public class CategoryBean {
	public String categoryId,subcategoryId,categoryName,status,statusId;
	public CategoryBean(String categoryId,String categoryName) {
		super();
		this.categoryId = categoryId;
		this.categoryName = categoryName;
	}
	public CategoryBean(String categoryId, String subcategoryId, String categoryName) {
		super();
		this.categoryId = categoryId;
		this.subcategoryId = subcategoryId;
		this.categoryName = categoryName;
	}
	/**
	 * Mind the order: the status id comes first, then the category and subcategory ids, then the
	 * text.
	 */
	public CategoryBean(String statusId, String categoryId, String subcategoryId, String status) {
		super();
		this.statusId = statusId;
		this.categoryId = categoryId;
		this.subcategoryId = subcategoryId;
		this.status = status;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getSubcategoryId() {
		return subcategoryId;
	}
	public String getStatus() {
		return status;
	}
	public String getStatusId() {
		return statusId;
	}

}
