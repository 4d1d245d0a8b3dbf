package esign;

/**
 * Base for parameters that have a block size.
 */
public abstract class BlockSizedBase extends ParameterBase
{

    // Block size.
    public int blockSize;

    /**
     * The block size is stored exactly as passed, without any check.
     */
    public BlockSizedBase(int id, int blockSize)
    {
        super(id);
        this.blockSize = blockSize;
    }
}
