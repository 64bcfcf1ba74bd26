package places2;

import hf.a_2;
import hf.c_2;

import java.util.List;

/**
 * Field names keep underscores, such as formatted_address, so the getter and setter names carry
 * them too.
 */
public class PlaceResult {

    @c_2("formatted_address")
    @a_2
    private String formatted_address;
    @c_2("geometry")
    @a_2
    private Geometry geometry;
    /**
     * Both lists start null, not empty, so null-check types and photos before iterating.
     */
    @c_2("types")
    @a_2
    private List<String> types = null;
    @c_2("id")
    @a_2
    private String id;
    @c_2("name")
    @a_2
    private String name;
    @c_2("photos")
    @a_2
    private List<Photo> photos = null;

    public String getFormatted_address() {
        return formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list, so changes made by a caller show up in this object.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

}
