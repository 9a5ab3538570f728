/*
 * Wraps the list of diagram entries as the typed response body of myapi's getDiagram call,
 * exposing it through a plain getter and setter.
 */
package garnora.biologymcqs.server;

import garnora.biologymcqs.ModelClasses.DiagramModelClass;

import java.util.List;

public class ResponseDiagram {
    /**
     * Holds the reference as given, without copying.
     */
    List<DiagramModelClass> diagramList;

    public ResponseDiagram(List<DiagramModelClass> diagramList) {
        this.diagramList = diagramList;
    }

    public List<DiagramModelClass> getDiagramList() {
        return diagramList;
    }

    public void setDiagramList(List<DiagramModelClass> diagramList) {
        this.diagramList = diagramList;
    }
}
