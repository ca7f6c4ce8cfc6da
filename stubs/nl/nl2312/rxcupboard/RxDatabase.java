/*
 * Stand-in for RxCupboard's RxDatabase (see RxCupboard): queries run when the observable is
 * subscribed to, through Cupboard's DatabaseCompartment.
 */
package nl.nl2312.rxcupboard;

import nl.qbusict.cupboard.DatabaseCompartment;

import rx.Observable;

public class RxDatabase {

    private final DatabaseCompartment compartment;

    RxDatabase(DatabaseCompartment compartment) {
        this.compartment = compartment;
    }

    /**
     * Emits each entity that the query finds, in the query's order.
     */
    public <T> Observable<T> query(DatabaseCompartment.QueryBuilder<T> query) {
        return Observable.defer(() -> Observable.from(query.list()));
    }

    public <T> Observable<T> query(Class<T> entityClass, String selection, String... selectionArgs) {
        return query(compartment.query(entityClass).withSelection(selection, selectionArgs));
    }

    /**
     * Emits the entity with this id, or nothing when there is none.
     */
    public <T> Observable<T> get(Class<T> entityClass, long id) {
        return Observable.defer(() -> {
            T entity = compartment.get(entityClass, id);
            return entity == null ? Observable.<T>empty() : Observable.just(entity);
        });
    }

    /**
     * Inserts or updates the entity, and returns its id.
     */
    public <T> long put(T entity) {
        return compartment.put(entity);
    }
}
