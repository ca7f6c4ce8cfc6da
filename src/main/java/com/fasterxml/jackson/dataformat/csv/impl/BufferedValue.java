/*
 * Holds one scalar value of type String, int, long, double or boolean so it can be written later.
 * The buffered factories choose the subclass by overload, and each subclass's write hands its
 * stored value to the CsvWriter.appendValue overload of the same type.
 */
package com.fasterxml.jackson.dataformat.csv.impl;

import java.io.IOException;

/**
 * Container class that allows buffering of a single scalar value.
 */
public abstract class BufferedValue
{
    /**
     * Protected so that only subclasses and the package create instances; callers use the buffered
     * factories.
     */
    protected BufferedValue() { }

    /**
     * The overload is chosen at compile time: buffered(3) gives an IntValue, buffered(3L) a
     * LongValue, a float widens to a DoubleValue, and a char such as 'a' widens to an IntValue
     * holding 97.
     */
    public static BufferedValue buffered(String v) {
        return new TextValue(v);
    }

    public static BufferedValue buffered(int v) {
        return new IntValue(v);
    }

    public static BufferedValue buffered(long v) {
        return new LongValue(v);
    }

    public static BufferedValue buffered(double v) {
        return new DoubleValue(v);
    }

    public static BufferedValue buffered(boolean v) {
        return new BooleanValue(v);
    }

    /**
     * Abstract method that buffered values need to implement to output values
     * they contain.
     */
    public abstract void write(CsvWriter w) throws IOException;

    /*
    /**********************************************************************
    /* Concrete buffered value classes
    /**********************************************************************
     */

    protected final static class TextValue extends BufferedValue
    {
        private final String _value;
        
        /**
         * The string, null included, is stored as given and passed unchanged to appendValue.
         */
        public TextValue(String v) { _value = v; }
        
        @Override
        public void write(CsvWriter w) throws IOException {
            w.appendValue(_value);
        }
    }

    protected final static class IntValue extends BufferedValue
    {
        private final int _value;
        
        public IntValue(int v) { _value = v; }
        
        @Override
        public void write(CsvWriter w) throws IOException {
            w.appendValue(_value);
        }
    }

    protected final static class LongValue extends BufferedValue
    {
        private final long _value;
        
        public LongValue(long v) { _value = v; }
        
        @Override
        public void write(CsvWriter w) throws IOException {
            w.appendValue(_value);
        }
    }

    protected final static class DoubleValue extends BufferedValue
    {
        private final double _value;
        
        public DoubleValue(double v) { _value = v; }
        
        @Override
        public void write(CsvWriter w) throws IOException {
            w.appendValue(_value);
        }
    }
    
    protected final static class BooleanValue extends BufferedValue
    {
        private final boolean _value;
        
        public BooleanValue(boolean v) { _value = v; }
        
        @Override
        public void write(CsvWriter w) throws IOException {
            // As in the other subclasses, the stored value is final, so every call to write passes
            // the same value.
            w.appendValue(_value);
        }
    }
}
