package com.fp.bpm.query;

import com.fp.common.helper.BeanManager;
import com.fp.dto.AbstractDataTransport;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.query.QueryRequest;
import com.fp.dto.query.SubQuery;
import com.fp.persistence.commondb.PersistenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

/**
 * Runs the tables of a query request as HQL on the thread's entity manager and puts each list into
 * the response under the table's alias.
 */
public class QueryJsf {

    public QueryRequest execute(QueryRequest pQueryRequest) throws Exception {
        for (Map.Entry<String, DtoQuery> table : pQueryRequest.getQueryTables().entrySet()) {
            pQueryRequest.getResponse().put(table.getKey(), query(table.getValue()));
        }
        return pQueryRequest;
    }

    /**
     * Each filter compares t.field with its value converted to the field's type; a value starting
     * with "!=" asks for the other rows. Each subquery's value goes into the row's modifiedData
     * under its alias.
     */
    private List<Object> query(DtoQuery pDto) throws Exception {
        Class<?> bean = Class.forName(pDto.getBean());
        StringBuilder hql = new StringBuilder("select t");
        for (SubQuery sq : pDto.getSubQueries()) {
            hql.append(", (select i.").append(sq.getField()).append(" from ").append(sq.getBean()).append(" i where ")
                    .append(sq.getCondition()).append(")");
        }
        hql.append(" from ").append(bean.getName()).append(" t where 1 = 1");
        List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, String> filter : pDto.getFilters().entrySet()) {
            String value = filter.getValue();
            String operator = " = ";
            if (value != null && value.startsWith("!=")) {
                operator = " <> ";
                value = value.substring(2);
            }
            values.add(BeanManager.convertObject(value, getField(bean, filter.getKey()).getType()));
            hql.append(" and t.").append(filter.getKey()).append(operator).append(":p").append(values.size());
        }
        if (pDto.getOrderby() != null) {
            hql.append(" order by ").append(pDto.getOrderby());
        }
        Query query = PersistenceHelper.createQuery(hql.toString());
        for (int i = 0; i < values.size(); i++) {
            query.setParameter("p" + (i + 1), values.get(i));
        }
        if (pDto.getRecperpage() > 0) {
            query.setFirstResult(pDto.getPage() * pDto.getRecperpage()).setMaxResults(pDto.getRecperpage());
        }
        List<Object> rows = new ArrayList<Object>();
        for (Object row : query.getResultList()) {
            if (pDto.getSubQueries().isEmpty()) {
                rows.add(row);
                continue;
            }
            Object[] columns = (Object[]) row;
            AbstractDataTransport record = (AbstractDataTransport) columns[0];
            for (int i = 0; i < pDto.getSubQueries().size(); i++) {
                record.modifiedData.put(pDto.getSubQueries().get(i).getAlias(), columns[i + 1]);
            }
            rows.add(record);
        }
        return rows;
    }

    /**
     * The field at a dotted path such as "pk.code".
     */
    private Field getField(Class<?> pBean, String pPath) throws NoSuchFieldException {
        Field field = null;
        Class<?> type = pBean;
        for (String name : pPath.split("\\.")) {
            field = null;
            for (Class<?> c = type; field == null && c != null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(pBean.getName() + "." + pPath);
            }
            type = field.getType();
        }
        return field;
    }
}
