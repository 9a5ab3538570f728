package garnora.biologymcqs.ModelClasses;

/**
 * Holds one MCQ category: its name and the drawable id of its picture.
 */
public class CategoryModelClass {
    String categoryName;
    int categoryImage;

    public CategoryModelClass(String categoryName, int categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryImage() {
        return categoryImage;
    }
}
