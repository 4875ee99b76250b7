package app.json;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

/**
 * Write status codes returned by {@link #writeName(String)} and {@link #writeValue()}:
 * 0 = as is, 1 = after comma, 2 = after colon, 3 = after space,
 * 4 = expecting a value, 5 = expecting a name.
 */
public class WriteContext extends JsonStreamContext
{
    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    /**
     * Parent context for this context; null for root context.
     */
    protected final WriteContext _parent;

    /**
     * Child context, reused when another child context is needed.
     */
    protected WriteContext _child;

    /**
     * Name of the field whose value is to be written; only
     * used for Object contexts
     */
    protected String _currentName;

    /**
     * True from a successful writeName until the matching writeValue; a second name before a value
     * is refused with 4.
     */
    protected boolean _hasCurrentName;

    /**
     * Detector used to keep track of names
     * already written within this context.
     */
    protected DupDetector _dups;

    /**
     * Caller-supplied object for this level; cleared by end() and reset(), replaced by
     * resetWithValue().
     */
    protected Object _currentValue;

    /**
     * _index starts at -1 so the first entry is written without a comma.
     */
    protected WriteContext(int type, WriteContext parent, DupDetector dups) {
        _type = type;
        _parent = parent;
        _dups = dups;
        _index = -1;
    }

    /**
     * Throws on the second occurrence of a name within one context; the source is attached only
     * when it has the expected type.
     */
    private final void _checkDup(DupDetector dd, String name) throws JsonProcessingException
    {
        if (dd.isDup(name)) {
        	Object src = dd.getSource();
            throw new JsonGenerationException("Duplicate field '"+name+"'",
            		(src instanceof com.fasterxml.jackson.core.JsonGenerator) ? (com.fasterxml.jackson.core.JsonGenerator) src : null);
        }
    }

    // // // Factory methods

    public static WriteContext createRoot(DupDetector dd) {
        return new WriteContext(JsonStreamContext.TYPE_ROOT, null, dd);
    }

    @Override
    public final String getCurrentName() { return _currentName; }

    /*
    /**********************************************************
    /* Public API, value access
    /**********************************************************
     */

    @Override
    public Object getCurrentValue() { return _currentValue; }

    @Override
    public void setCurrentValue(Object v) { _currentValue = v; }

    /*
    /**********************************************************
    /* Public API, traversal
    /**********************************************************
     */

    /**
     * Method for clearing state that may retain references which
     * are better to discard when context itself will be recycled (or,
     * for root context, just needs to be GCd).
     */
    public WriteContext end()
    {
        // Only the value reference is dropped; the child stays cached in this context for reuse.
        _currentValue = null;
        return _parent;
    }

    /**
     * Method that constructs and returns child context, creating one
     * if necessary
     */
    public WriteContext createChildArray() {
        // Only one child is cached per context, so creating another resets and returns the same
        // instance; the previous child must be finished first.
        WriteContext ctxt = _child;
        if (ctxt == null) {
            // The child gets a detector derived from this one, or none when this context has none.
            _child = ctxt = new WriteContext(
                    TYPE_ARRAY, this,
                    (_dups == null) ? null : _dups.child());
            return ctxt;
        }
        return ctxt.reset(TYPE_ARRAY);
    }

    /**
     * Method that constructs child context, passes current value to it if available with creating one
     */
    public WriteContext createChildArrayWithValue(Object currValue) {
        WriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new WriteContext(TYPE_ARRAY, this,
                    (_dups == null) ? null : _dups.child(), currValue);
            return ctxt;
        }
        return ctxt.resetWithValue(TYPE_ARRAY, currValue);
    }

    /**
     * Method that constructs and returns child context, creating one
     * if necessary
     */
    public WriteContext createChildObject() {
        WriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new WriteContext(
                    JsonStreamContext.TYPE_OBJECT, this,
                    (_dups == null) ? null : _dups.child());
            return ctxt;
        }
        return ctxt.reset(TYPE_OBJECT);
    }

    /**
     * Variant used when it is possible that caller has form value, and it should
     * be accessible with {@link #getCurrentValue()}.
     */
    public WriteContext createChildObjectWithValue(Object currValue) {
        WriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new WriteContext(JsonStreamContext.TYPE_OBJECT, this,
                    (_dups == null) ? null : _dups.child(), currValue);
            return ctxt;
        }
        return ctxt.resetWithValue(TYPE_OBJECT, currValue);
    }

    /**
     * Accessor for the duplicate detector of this context
     */
    public DupDetector getDuplicateDetector() { return _dups; }

    @Override
    public final WriteContext getParent() { return _parent; }

    /*
    /**********************************************************
    /* Extended API
    /**********************************************************
     */

    protected WriteContext reset(int type) {
        // Returns a recycled context to its freshly constructed state, including an emptied
        // duplicate detector.
        _type = type;
        _index = -1;
        _currentName = null;
        _hasCurrentName = false;
        _currentValue = null;
        if (_dups != null) { _dups.reset(); }
        return this;
    }

    protected WriteContext resetWithValue(int type, Object currValue) {
        _type = type;
        _index = -1;
        _currentName = null;
        _hasCurrentName = false;
        _currentValue = currValue;
        if (_dups != null) { _dups.reset(); }
        return this;
    }

    /**
     * Replaces the detector here only; a child created earlier keeps the one it was given.
     */
    public WriteContext withDuplicateDetector(DupDetector dups) {
        _dups = dups;
        return this;
    }

    /**
     * Method called to record presence of a property name, at point before
     * value is written; this is done to support duplicate name detection.
     *
     * @return 0 or 1 (whether a comma is needed) if write
     *   should proceed; 4 if name
     *   can not be written at this point
     */
    public int writeName(String name) throws JsonProcessingException
    {
        // Names are allowed only inside an object, and only when no earlier name is still waiting
        // for its value.
        if ((_type != TYPE_OBJECT) || _hasCurrentName) {
            return 4;
        }
        // State is set before the duplicate check, so a thrown duplicate leaves the name pending.
        _hasCurrentName = true;
        _currentName = name;
        if (_dups != null) { _checkDup(_dups, name); }
        // Example: the first name in an object returns 0; once a value has raised _index to 0,
        // later names return 1.
        return (_index < 0) ? 0 : 1;
    }

    /**
     * Example: an array of three values returns 0, 1, 1; a root with two values returns 0, 3; an
     * object value returns 2, or 5 without a name.
     */
    public int writeValue()
    {
        // Most likely, object:
        if (_type == TYPE_OBJECT) {
            if (!_hasCurrentName) { return 5; }
            _hasCurrentName = false;
            // Values are counted, not names, so the next writeName knows a comma is needed.
            _index++;
            return 2;
        }
        // Ok, array?
        if (_type == TYPE_ARRAY) {
            // First, comma?
            if (_index++ >= 0) { return 1; } // array
            return 0;
        }
        // Nope, root context
        // No commas within root context, but need space
    	return (++_index == 0) ? 0 : 3;
    }

    /**
     * Same as the three-argument constructor but also seeds the current value.
     */
    protected WriteContext(int type, WriteContext parent, DupDetector dups, Object currValue) {
        _type = type;
        _parent = parent;
        _dups = dups;
        _index = -1;
        _currentValue = currValue;
    }

}
