/*
 * Collects a table name, column aliases and AND-joined WHERE fragments with their positional
 * arguments, then runs query, update or delete on a SQLiteDatabase with them. Calls are chained on
 * one builder. The table must be set before running, or assertTable throws. Arguments keep the
 * order of the where() calls, so they line up with the ? placeholders.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the table, WHERE clause and arguments of one provider call, then runs it. Each where()
 * is joined to the others with AND.
 */
public class SelectionBuilder {
	private String mTable = null;
	private final Map<String, String> mProjectionMap = new HashMap<>();
	private final StringBuilder mSelection = new StringBuilder();
	private final ArrayList<String> mSelectionArgs = new ArrayList<>();

	public SelectionBuilder table(String table) {
		mTable = table;
		return this;
	}

	/**
	 * An empty selection adds nothing (and must come without arguments).
	 */
	public SelectionBuilder where(String selection, String... selectionArgs) {
		if (TextUtils.isEmpty(selection)) {
			if (selectionArgs != null && selectionArgs.length > 0) {
				throw new IllegalArgumentException("Valid selection required when including arguments");
			}
			return this;
		}
		if (mSelection.length() > 0) {
			mSelection.append(" AND ");
		}
		// Each fragment is put in parentheses so that an OR inside it cannot bind across the AND:
		// where("a=? OR b=?") then where("c=?") gives (a=? OR b=?) AND (c=?) with three arguments.
		mSelection.append("(").append(selection).append(")");
		if (selectionArgs != null) {
			// Arguments are appended and never cleared, so reusing a builder keeps every earlier
			// where() in force.
			mSelectionArgs.addAll(Arrays.asList(selectionArgs));
		}
		return this;
	}

	/**
	 * A projected column is read from the named table, as "table.column AS column".
	 */
	public SelectionBuilder mapToTable(String column, String table) {
		mProjectionMap.put(column, table + "." + column + " AS " + column);
		return this;
	}

	private String getSelection() {
		// With no where() this is an empty string, which SQLiteDatabase treats as having no WHERE
		// clause, so update and delete then touch every row.
		return mSelection.toString();
	}

	private String[] getSelectionArgs() {
		return mSelectionArgs.toArray(new String[0]);
	}

	private void assertTable() {
		if (mTable == null) {
			throw new IllegalStateException("Table not specified");
		}
	}

	private String[] mapColumns(String[] columns) {
		if (columns == null) {
			// A null projection stays null, so the query returns all columns.
			return null;
		}
		final String[] mapped = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			final String target = mProjectionMap.get(columns[i]);
			// Columns with no mapping pass through unchanged: after mapToTable("_id", "teams"),
			// {"_id", "name"} becomes {"teams._id AS _id", "name"}.
			mapped[i] = target != null ? target : columns[i];
		}
		return mapped;
	}

	public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
		assertTable();
		return db.query(mTable, mapColumns(columns), getSelection(), getSelectionArgs(), null, null, orderBy);
	}

	public int update(SQLiteDatabase db, ContentValues values) {
		assertTable();
		return db.update(mTable, values, getSelection(), getSelectionArgs());
	}

	public int delete(SQLiteDatabase db) {
		assertTable();
		return db.delete(mTable, getSelection(), getSelectionArgs());
	}
}
