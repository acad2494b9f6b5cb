package es.braratra.common.model;

import java.util.List;

/**
 * Groups a title, a list of TomaPersonModelAdapter items and an int drawable value into one header
 * entry; it is a plain holder, not a Room entity.
 */
public class StickyHeader {

    private String title;
    private List<TomaPersonModelAdapter> list;
    private int drawable;

    /**
     * This constructor leaves drawable at 0. Both constructors keep the list reference they are
     * given, so later changes to that list show through getList.
     */
    public StickyHeader(String title, List<TomaPersonModelAdapter> list) {
        this.title = title;
        this.list = list;
    }

    public StickyHeader(String title, List<TomaPersonModelAdapter> list, int drawable) {
        this.title = title;
        this.list = list;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TomaPersonModelAdapter> getList() {
        return list;
    }

    public void setList(List<TomaPersonModelAdapter> list) {
        this.list = list;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
