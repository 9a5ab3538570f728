package garnora.biologymcqs.ModelClasses;

/**
 * Holds one diagram from diagram.php. diagramImage is a full image URL, loaded as is.
 */
public class DiagramModelClass {
    String diagramTitle;
    String diagramImage;

    public DiagramModelClass(String diagramTitle, String diagramImage) {
        this.diagramTitle = diagramTitle;
        this.diagramImage = diagramImage;
    }

    public String getDiagramTitle() {
        return diagramTitle;
    }

    public void setDiagramTitle(String diagramTitle) {
        this.diagramTitle = diagramTitle;
    }

    public String getDiagramImage() {
        return diagramImage;
    }

    public void setDiagramImage(String diagramImage) {
        this.diagramImage = diagramImage;
    }
}
