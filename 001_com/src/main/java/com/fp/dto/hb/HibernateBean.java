package com.fp.dto.hb;

/**
 * The type of every persistent entity.
 */
public interface HibernateBean {
}
