/*
 * Builds a flat row list for a RecyclerView in which each group of entities follows a header row
 * for its first letter. build reads each entity's pinyin or translated name. It sends keys
 * starting with a to z, in either case, to that letter's group and the rest to one trailing group
 * under the special letter, then fills items and letters. update reruns build and redraws.
 * Subclasses create and bind the two row kinds, which getItemViewType tells apart, and
 * getLetterPosition turns a letter into its header's adapter position.
 */
package com.sahooz.library.countrypicker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Adapter that lists entities grouped under letter headers. The sort key is the pinyin on a
 * Chinese system and the translated name otherwise; keys that do not start with a latin letter go
 * under the special letter.
 */
public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of header rows; all other rows get TYPE_OTHER, and onCreateViewHolder sends each
     * type to its own abstract factory.
     */
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_OTHER = 1;

    /**
     * A header row. Its letter is kept in lower case.
     */
    public static final class LetterEntity implements PyEntity {
        /**
         * Compared ignoring case in getLetterPosition; build only ever passes a lower-case latin
         * letter or the lower-cased special letter.
         */
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter;
        }

        @Override
        public String getPinyin() {
            return letter;
        }

        @Override
        public String getTranslate() {
            return letter;
        }
    }

    /**
     * Header letter for entities whose key is null, empty or does not begin with a latin letter;
     * build lower-cases it.
     */
    private final char specialLetter;
    /**
     * Flat row list in display order, each header followed by its group; adapter positions are
     * indexes into this list.
     */
    private final List<PyEntity> items = new ArrayList<>();
    /**
     * Headers only, in the same order as in items; getLetterPosition searches this shorter list.
     */
    private final List<LetterEntity> letters = new ArrayList<>();

    public PyAdapter(List<? extends PyEntity> entities, char specialLetter, boolean isChinaSystem) {
        this.specialLetter = specialLetter;
        build(entities, isChinaSystem);
    }

    private void build(List<? extends PyEntity> entities, boolean isChinaSystem) {
        // Clearing first lets update rebuild from scratch without keeping old rows.
        items.clear();
        letters.clear();
        String special = String.valueOf(specialLetter).toLowerCase(Locale.ROOT);
        // TreeMap keeps the letter groups in alphabetical order, so headers come out a to z
        // whatever order the entities arrive in.
        TreeMap<String, List<PyEntity>> groups = new TreeMap<>();
        List<PyEntity> others = new ArrayList<>();
        for (PyEntity entity : entities) {
            String key = isChinaSystem ? entity.getPinyin() : entity.getTranslate();
            // A null or empty key becomes a space, which fails the range test below and lands in
            // others; accented or other non-latin first characters land there too.
            char first = key == null || key.isEmpty() ? ' ' : Character.toLowerCase(key.charAt(0));
            if (first >= 'a' && first <= 'z') {
                String letter = String.valueOf(first);
                List<PyEntity> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(entity);
            } else {
                others.add(entity);
            }
        }
        for (String letter : groups.keySet()) {
            List<PyEntity> group = groups.get(letter);
            // Each group is sorted by its full key ignoring case. For example, translated names
            // Brazil, albania, Austria and 123 with special letter # give the rows a, albania,
            // Austria, b, Brazil, #, 123.
            Collections.sort(group, (a, b) -> sortKey(a, isChinaSystem).compareToIgnoreCase(sortKey(b, isChinaSystem)));
            addGroup(letter, group);
        }
        // The others group keeps its input order because it is never sorted. It is added last,
        // after z, and only when it is not empty.
        if (!others.isEmpty()) {
            addGroup(special, others);
        }
    }

    /**
     * Same key choice as build, with null turned into an empty string so the comparator never
     * meets null.
     */
    private static String sortKey(PyEntity entity, boolean isChinaSystem) {
        String key = isChinaSystem ? entity.getPinyin() : entity.getTranslate();
        return key == null ? "" : key;
    }

    /**
     * The header goes into both lists, which keeps items and letters in step.
     */
    private void addGroup(String letter, List<PyEntity> group) {
        LetterEntity letterEntity = new LetterEntity(letter);
        letters.add(letterEntity);
        items.add(letterEntity);
        items.addAll(group);
    }

    /**
     * Rebuilds the rows from the given entities and redraws the list.
     */
    public void update(List<? extends PyEntity> entities, boolean isChinaSystem) {
        build(entities, isChinaSystem);
        // A full refresh, because any position may have moved.
        notifyDataSetChanged();
    }

    /**
     * Position of the header of the given letter, or -1 when no row is under it.
     */
    public int getLetterPosition(String letter) {
        // The first header whose letter matches ignoring case wins, so "A" finds the "a" header;
        // indexOf then finds that same header object in items.
        for (LetterEntity entity : letters) {
            if (entity.letter.equalsIgnoreCase(letter)) {
                return items.indexOf(entity);
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LetterEntity ? TYPE_LETTER : TYPE_OTHER;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Headers go to onBindLetterHolder with their LetterEntity and other rows to onBindHolder;
        // the holder is whichever kind onCreateViewHolder made for that row's type.
        PyEntity entity = items.get(position);
        if (entity instanceof LetterEntity) {
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            onBindHolder(holder, entity, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, PyEntity entity, int position);

    public abstract void onBindLetterHolder(VH holder, LetterEntity entity, int position);
}
