package garnora.biologymcqs.ModelClasses;

/**
 * Holds one diagram from diagram.php. diagramImage is a full image URL, loaded as is.
 */
public class DiagramModelClass {
    String diagramTitle;
    String diagramImage;

    public String getDiagramTitle() {
        return diagramTitle;
    }

    public String getDiagramImage() {
        return diagramImage;
    }
}
