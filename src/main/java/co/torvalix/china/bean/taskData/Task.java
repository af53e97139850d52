/*
 * Groups an int create value with a list of Translation entries and a list of Perview entries.
 * Both lists are stored by reference and stay null until their setters run.
 */
package co.torvalix.china.bean.taskData;

import java.util.List;

public class Task {

    private int create;
    private List<Translation> translation;
    private List<Perview> perview;

    public void setCreate(int create) {
        this.create = create;
    }

    public void setTranslation(List<Translation> translation) {
        this.translation = translation;
    }

    public void setPerview(List<Perview> perview) {
        this.perview = perview;
    }

    public int getCreate() {
        return create;
    }

    public List<Translation> getTranslation() {
        return translation;
    }

    public List<Perview> getPerview() {
        return perview;
    }

}
