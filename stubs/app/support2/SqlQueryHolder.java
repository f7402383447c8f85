package app.support2;

import java.util.List;

/** Stand-in for a SQLite query with its arguments (invented name, no public counterpart) that the jumble app.support2.CaseDispatcher (kind 0) compiles and binds. */
public final class SqlQueryHolder {
    private SqlQueryHolder() {
    }

    /** The SQL and the values bound to its parameters, in order. */
    public static final class QueryArgs {
        public final String sql;
        public final List<Object> bindArgs;

        public QueryArgs(String sql, List<Object> bindArgs) {
            this.sql = sql;
            this.bindArgs = bindArgs;
        }
    }
}
