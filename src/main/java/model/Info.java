/*
 * Holds an integer code with title and subtitle strings. Both strings start empty and code starts
 * at 0 until a setter runs; the setters store any value, null included.
 */
package model;

public class Info {
    private int code;
    private String  title = "";
    private String subtitle = "";
    
    public int getCode() {
        return code;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
