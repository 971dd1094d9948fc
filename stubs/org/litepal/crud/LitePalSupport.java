// Stands in for LitePal 3.x (org.litepal.crud.LitePalSupport): the entity base; it holds the row id.
package org.litepal.crud;

import org.litepal.Database;

public class LitePalSupport {

    long id;

    public long getId() {
        return id;
    }

    /** Inserts the entity and keeps the new row id; an entity already saved is updated instead. */
    public boolean save() {
        if (id > 0 && Database.update(this, id) > 0) {
            return true;
        }
        long newId = Database.insert(this);
        if (newId > 0) {
            id = newId;
        }
        return newId > 0;
    }

    /** Writes every column of the entity into the row with this id. */
    public int update(long id) {
        // LitePal's update skips fields left at default values, while here zero, false and null
        // are written too.
        return Database.update(this, id);
    }
}
