/*
 * Checks a DFS-backed repository and collects the problems it finds into one FsckError. Unless
 * packs are skipped, fsck resets the ObjectChecker, streams each pack other than unreachable
 * garbage through FsckPackParser with that checker, verifies the pack index, and then validates
 * the .gitmodules blobs the checker noted while parsing; the ref walk runs last in every case. The
 * checker is the state shared between steps, so submodule checks see only blobs met in packs
 * parsed by the same call.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.errors.CorruptPackIndexException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.fsck.FsckError;
import org.eclipse.jgit.internal.fsck.FsckPackParser;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.dfs.DfsPackDescription;
import org.eclipse.jgit.internal.storage.dfs.DfsPackFile;
import org.eclipse.jgit.internal.storage.dfs.DfsReader;
import org.eclipse.jgit.internal.storage.dfs.DfsRepository;
import org.eclipse.jgit.internal.storage.dfs.ReadableChannel;
import org.eclipse.jgit.internal.storage.pack.PackExt;
import org.eclipse.jgit.internal.submodule.SubmoduleValidator;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.GitmoduleEntry;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ObjectChecker;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevObject;

public class RepoFsck {

	private final DfsRepository repository;

	private final DfsObjDatabase objDatabase;

	/**
	 * When true, fsck skips pack parsing and with it the submodule check, which runs from inside
	 * checkPacks.
	 */
	private boolean skipPacks = false;

	/**
	 * Gathers gitmodules entries during pack parsing; it is reset at the start of each fsck that
	 * parses packs, so entries from an earlier run are not checked again.
	 */
	private ObjectChecker objectChecker = new ObjectChecker();

	public RepoFsck(DfsRepository repository) {
		this.repository = repository;
		this.objDatabase = repository.getObjectDatabase();
	}

	/**
	 * Resolves each ref, marks its object as a walk start, then runs one connectivity walk over
	 * everything reachable; the task is begun with a total of 0.
	 */
	private void checkRefs(ProgressMonitor progress, FsckError report)
			throws IOException {
		progress.beginTask(ProgressMessages.get().checkingRefs,
				0);

		try (ObjectWalk walker = new ObjectWalk(repository)) {
			for (Ref ref : repository.getRefDatabase().getRefs()) {
				ObjectId objectId = ref.getObjectId();
				// Refs with no object id are skipped and never marked as starts.
				if (objectId == null) {
					continue;
				}

				try {
					RevObject object = walker.parseAny(objectId);
					// branches must point to commits
					if (ref.getLeaf().getName().startsWith("refs/heads/")
							&& object.getType() != Constants.OBJ_COMMIT) {
						report.getNonCommitHeads().add(ref.getLeaf().getName());
					}
					// Only refs whose object parsed are marked; a missing one is recorded by the
					// catch below instead.
					walker.markStart(object);
				} catch (MissingObjectException exception) {
					report.getMissingObjects().add(exception.getObjectId());
				}
			}
			try {
				// An exception here ends the walk, so this phase adds the id of one missing
				// object, the first one reached.
				walker.checkConnectivity();
			} catch (MissingObjectException exception) {
				report.getMissingObjects().add(exception.getObjectId());
			}
		}

		progress.endTask();
	}

	private void checkSubmodules(ProgressMonitor progress, FsckError report)
			throws IOException {
		progress.beginTask(ProgressMessages.get().validatingSubmodules,
				objectChecker.getGitsubmodules()
						.size());
		for (GitmoduleEntry submodule :
				objectChecker.getGitsubmodules()) {
			AnyObjectId blob = submodule.getBlobId();
			ObjectLoader loader = objDatabase.open(blob, Constants.OBJ_BLOB);
			// Each submodule blob is decoded as UTF-8 text before validation; a failed validation
			// is recorded as a corrupt blob and the loop goes on.
			String content = new String(loader.getBytes(), StandardCharsets.UTF_8);
			try {
				SubmoduleValidator.assertValidGitModulesFile(content);
			} catch (SubmoduleValidator.SubmoduleValidationException exp) {
				FsckError.CorruptObject error = new FsckError.CorruptObject(
						blob.toObjectId(), Constants.OBJ_BLOB,
						exp.getFsckMessageId());
				report.getCorruptObjects().add(error);
			}
			progress.update(1);
		}
		progress.endTask();
	}

	private void checkPacks(ProgressMonitor       progress,
	                        FsckError report)
		throws IOException, FileNotFoundException {
		try (DfsReader ctx = objDatabase.newReader()) {
			for (DfsPackFile pack : objDatabase
					.getPacks()) {
				DfsPackDescription packDesc = pack.getPackDescription();
				// Packs sourced as unreachable garbage are left out, so problems inside them never
				// reach the report.
				if (packDesc.getPackSource() ==
						DfsObjDatabase.PackSource.UNREACHABLE_GARBAGE) {
					continue;
				}
				try (ReadableChannel channel =
							 PackFiles.open(objDatabase, packDesc, PackExt.PACK);
				     ) {
					// A missing object or corrupt index in one pack is recorded and the loop moves
					// to the next pack; other IOExceptions leave fsck.
					checkPack(progress, report, ctx, pack, channel);
				} catch (MissingObjectException exception) {
					report.getMissingObjects().add(exception.getObjectId());
				} catch (CorruptPackIndexException exception) {
					report.getCorruptIndices().add(
							new FsckError.CorruptIndex(
									pack.getPackDescription().getFileName(PackExt.INDEX),
									exception.getErrorType()));
				}
			}
		}
		checkSubmodules(progress, report);
	}

	private void checkPack(ProgressMonitor progress,
			FsckError report, DfsReader ctx, DfsPackFile pack,
			ReadableChannel channel)
			throws IOException, CorruptPackIndexException {
		FsckPackParser parser = new FsckPackParser(objDatabase, channel);
		parser.setObjectChecker(objectChecker);
		parser.overwriteObjectCount(pack.getPackDescription().getObjectCount());

		parser.parse(progress);
		// These are added before verifyIndex runs, so they stay in the report even if it throws.
		report.getCorruptObjects().addAll(parser.getCorruptObjects());

		parser.verifyIndex(pack.getPackIndex(ctx));
	}

	public FsckError fsck(ProgressMonitor progressMonitor)
			throws IOException
	{
		if (progressMonitor == null) {
			progressMonitor = NullProgressMonitor.INSTANCE;
		}

		FsckError report = new FsckError();

		if (!skipPacks) {
			// Must run before checkPacks: parsing fills the checker with gitmodules entries that
			// checkSubmodules then reads.
			objectChecker.reset();

			checkPacks(progressMonitor, report);
		}

		// Runs whether or not packs were checked, and adds its findings to the same report.
		checkRefs(progressMonitor, report);

		return report;
	}

	public void setSkipPacks(boolean skipPacks) {
		this.skipPacks = skipPacks;
	}

	public void setObjectChecker(ObjectChecker checker) {
		this.objectChecker = checker;
	}
}
