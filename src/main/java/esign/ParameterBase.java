package esign;

/**
 * Base for parameters, each known by its id.
 */
public abstract class ParameterBase
{

    /**
     * Public and not final, so the id can change after construction.
     */
    public int id;

    public ParameterBase(int id)
    {
        this.id = id;
    }
}
