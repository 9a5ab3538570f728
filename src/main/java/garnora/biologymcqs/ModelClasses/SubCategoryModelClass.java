/*
 * Pairs a subcategory name with the category it belongs to. Both values are set in the constructor
 * and read back unchanged through the getters.
 */
package garnora.biologymcqs.ModelClasses;

/**
 * Holds one subcategory. categoryId is the owning category's name.
 */
public class SubCategoryModelClass {
    String categoryId;
    String subCategoryName;

    public SubCategoryModelClass(String categoryId, String subCategoryName) {
        this.categoryId = categoryId;
        this.subCategoryName = subCategoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
