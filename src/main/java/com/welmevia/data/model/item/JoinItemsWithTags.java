/*
 * Plain entity linking one item, by its guid, to one tag, by its name, with its own database id.
 * It can be filled through the all-field constructor or through the no-argument constructor and
 * setters. It holds only these strings and no Item or Tag objects.
 */
package com.welmevia.data.model.item;

/**
 * Entity mapped to table "item_tag_relations": joins an item (by guid) with a tag (by name).
 */
public class JoinItemsWithTags {

    private Long id;
    private String itemGuid;
    private String tagName;

    public JoinItemsWithTags(Long id, String itemGuid, String tagName) {
        this.id = id;
        this.itemGuid = itemGuid;
        this.tagName = tagName;
    }

    public JoinItemsWithTags() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
