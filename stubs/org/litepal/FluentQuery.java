// Stands in for LitePal 3.x (org.litepal.FluentQuery): the where(...).find(X.class) chain.
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Database.query(modelClass, Database.clause(conditions), Database.args(conditions));
    }
}
