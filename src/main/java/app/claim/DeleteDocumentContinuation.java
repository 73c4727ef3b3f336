package app.claim;

import net.sqlcipher.database.SQLiteDatabase;

@y4.e_2(c = "app.DocumentTable$deleteById$2", f = "DocumentTable.kt", l = {}, m = "invokeSuspend")
public final class DeleteDocumentContinuation extends y4.h_2 implements e5.q_2<n5.y_2, SQLiteDatabase, w4.d_2<? super Boolean>, Object> {

    public SQLiteDatabase database;
    public final DocumentTable documentTable;
    public final long documentId;

    @Override
    public final Object g(Object result) {
        b.c_2.A(result);
        return ((long) this.database.delete(this.documentTable.tableName, "id = ?", new String[]
        {
            String.valueOf(this.documentId)
        })) > 0;
    }

    public DeleteDocumentContinuation(DocumentTable documentTable, long documentId, w4.d_2<? super DeleteDocumentContinuation> continuation) {
        super(3, (w4.d_2) continuation);
        this.documentTable = documentTable;
        this.documentId = documentId;
    }

    @Override
    public final Object o(n5.y_2 scope, SQLiteDatabase database, Object continuation) {
        w4.d_2 completion = (w4.d_2) continuation;
        DeleteDocumentContinuation delete = new DeleteDocumentContinuation(this.documentTable, this.documentId, completion);
        delete.database = database;
        return delete.g(t4.f.a);
    }
}
